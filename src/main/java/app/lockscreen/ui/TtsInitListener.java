/*
 * Sets the language of LockScreen.textToSpeech from the device's default locale once the engine
 * reports its initialisation result.
 */
package app.lockscreen.ui;

import android.speech.tts.TextToSpeech;

import com.syrerio.nokialockscreenpro.Service.LockScreen;

import java.util.Locale;

public final class TtsInitListener implements TextToSpeech.OnInitListener {
    @Override
    public final void onInit(int status) {
        // A missing or unsupported language falls back to English.
        if (status == TextToSpeech.SUCCESS) {
            int result = LockScreen.textToSpeech.setLanguage(Locale.getDefault());
            // Any other result keeps the default locale, and a failed initialisation changes
            // nothing.
            if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                LockScreen.textToSpeech.setLanguage(Locale.ENGLISH);
                return;
            }
            return;
        }
    }
}
