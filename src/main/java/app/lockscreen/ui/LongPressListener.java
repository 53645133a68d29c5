/*
 * Handles long presses on two lock screen views, chosen by mode, and both branches return true.
 * Mode 0 reads the text currently shown in LockScreen.clockView aloud through the shared
 * LockScreen.textToSpeech engine. Any other mode toggles the flashlight through
 * MainActivity.cameraManager and keeps the torchOn flag and torchIcon view of the LockScreen
 * instance in step with the result. When the device reports no camera or no flash, that mode hides
 * the icon and shows a toast instead.
 */
package app.lockscreen.ui;

import android.hardware.camera2.CameraAccessException;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.view.HapticFeedbackConstants;
import android.view.View;
import android.widget.Toast;

import com.syrerio.nokialockscreenpro.MainActivity;
import com.syrerio.nokialockscreenpro.Service.LockScreen;

public final class LongPressListener implements View.OnLongClickListener {
    public final int mode;

    public final LockScreen self;

    public LongPressListener(LockScreen self, int mode) {
        this.mode = mode;
        this.self = self;
    }

    @Override
    public final boolean onLongClick(View v) {

        switch (this.mode) {
            case 0: {
                String text = LockScreen.clockView.getText().toString();
                // Pitch and rate are reset to the normal 1.0 on every press, and QUEUE_FLUSH drops
                // any speech still queued, so repeated presses do not pile up.
                LockScreen.textToSpeech.setPitch(1.0F);
                LockScreen.textToSpeech.setSpeechRate(1.0F);
                LockScreen.textToSpeech.speak(text, TextToSpeech.QUEUE_FLUSH, null, null);
                return true;
            }
            default: {
                v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
                if (self.getPackageManager().hasSystemFeature("android.hardware.camera.any")) {
                    if (self.getPackageManager().hasSystemFeature("android.hardware.camera.flash")) {
                        try {
                            // Only the first camera id the manager lists is used, both to turn the
                            // torch on and to turn it off.
                            String cameraId = MainActivity.cameraManager.getCameraIdList()[0];
                            // self.torchOn mirrors the torch state here, and torchIcon is shown
                            // only while the torch is on.
                            if (self.torchOn) {
                                MainActivity.cameraManager.setTorchMode(cameraId, false);
                                self.torchOn = false;
                                self.torchIcon.setVisibility(View.GONE);
                            } else {
                                // A failure to turn the torch on leaves torchOn false and hides
                                // the icon. A failure to turn it off reaches the outer catch and
                                // leaves both torchOn and the icon as they were.
                                try {
                                    MainActivity.cameraManager.setTorchMode(cameraId, true);
                                    self.torchOn = true;
                                    self.torchIcon.setVisibility(View.VISIBLE);
                                } catch (CameraAccessException e1) {
                                    Log.d("CheckErr", e1.toString());
                                    self.torchIcon.setVisibility(View.GONE);
                                }
                            }
                        } catch (CameraAccessException e2) {
                            Log.d("CheckErr", e2.toString());
                        }
                    } else {
                        self.torchIcon.setVisibility(View.GONE);
                        Toast.makeText(self.getBaseContext(), "This device has no flash", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    self.torchIcon.setVisibility(View.GONE);
                    Toast.makeText(self.getBaseContext(), "This device has no camera", Toast.LENGTH_SHORT).show();
                }
                // Returning true marks the long press as handled, so no click is delivered for it.
                return true;
            }
        }

    }

}
