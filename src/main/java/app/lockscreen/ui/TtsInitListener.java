package app.lockscreen.ui;

import android.speech.tts.TextToSpeech;

import com.syrerio.nokialockscreenpro.Service.LockScreen;

import java.util.Locale;

public final class TtsInitListener implements TextToSpeech.OnInitListener {
    @Override
    public final void onInit(int status) {
        // 0 is TextToSpeech.SUCCESS. Results -1 and -2 (LANG_MISSING_DATA, LANG_NOT_SUPPORTED)
        // fall back to English.
        if (status == 0) {
            int result = LockScreen.textToSpeech.setLanguage(Locale.getDefault());
            if (result == -1 || result == -2) {
                LockScreen.textToSpeech.setLanguage(Locale.ENGLISH);
                return;
            }
            return;
        }
        if (LockScreen.timer != null) {
        }
    }
}
