/*
 * Speaks a given text aloud through one shared TextToSpeech engine. The first call creates the
 * engine and speaks its text from the initialization callback once setup succeeds. Later calls
 * reuse the engine and speak at once, each new text cutting off whatever is playing. Devices below
 * Lollipop get a toast instead.
 */
package calvorio.hcmute.toeicexams2020.Utils;

import android.content.Context;
import android.os.Build;
import android.speech.tts.TextToSpeech;
import android.speech.tts.Voice;
import android.util.Log;
import android.widget.Toast;

import calvorio.hcmute.toeicexams2020.R;

import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

public class ReadingText {
    /**
     * One engine is kept for the process, bound to the application of the first call's context.
     */
    public static TextToSpeech tts;
    public static void readingText(Context context, String text){
        // API < 21 , chưa hỗ trợ
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (tts == null) {
                // The callback captures this call's text, so it is the text spoken when setup
                // finishes.
                tts = new TextToSpeech(context.getApplicationContext(), new TextToSpeech.OnInitListener() {
                    @Override
                    public void onInit(int i) {
                        if (i == TextToSpeech.SUCCESS) {
                            Set<String> features = new HashSet<>();
                            features.add("networkTimeoutMs");
                            features.add("networkRetriesCount");
                            features.add("male");
                            // The voice is requested by name with fixed quality and latency values
                            // and is flagged as needing the network.
                            Voice voice = new Voice("en-AU-afi-network", Locale.US, 500, 400, true, features);
                            tts.setVoice(voice);
                            // A rate of 0.8 is slower than the normal rate of 1.0.
                            tts.setSpeechRate((float) 0.8);
                            // The second setVoice result picks the path: a missing-data or
                            // unsupported code falls back to English, and any other code speaks
                            // without changing the language.
                            int result = tts.setVoice(voice);
                            if (result == TextToSpeech.LANG_MISSING_DATA
                                    || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                                tts.setLanguage(Locale.ENGLISH);
                                tts.speak(text, TextToSpeech.QUEUE_FLUSH, null);
                            } else {
                                Log.e("loiqq", "ok");
                                tts.speak(text, TextToSpeech.QUEUE_FLUSH, null);
                            }
                        } else {
                            Log.e("loiqq", "Initilization Failed!");
                            // The next call builds a new engine.
                            tts = null;
                        }

                    }
                }, "com.google.android.tts");
            } else {
                tts.speak(text, TextToSpeech.QUEUE_FLUSH, null);
            }
        }else{
            Toast.makeText(context, context.getResources().getString(R.string.device_no_support),Toast.LENGTH_SHORT).show();
        }
    }
}
