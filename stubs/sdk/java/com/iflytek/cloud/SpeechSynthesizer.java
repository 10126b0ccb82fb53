// Stand-in for the iFlytek speech SDK's SpeechSynthesizer, speaking through the platform TextToSpeech engine.
package com.iflytek.cloud;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One synthesizer per process. Text given before the engine is ready is spoken once it is. The listener
 * gets onSpeakBegin and onCompleted (with a SpeechError when the engine fails) on the main thread.
 * SPEED and VOLUME (0-100, 50 is the normal rate) are applied; the voice name and engine type are kept only.
 */
public class SpeechSynthesizer {

    private static final int NOT_READY = 1;

    private static SpeechSynthesizer synthesizer;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Map<String, String> params = new HashMap<>();
    private final Map<String, String> texts = new HashMap<>();
    private final Map<String, SynthesizerListener> listeners = new HashMap<>();
    private final List<String> pending = new ArrayList<>();
    private final TextToSpeech tts;
    private int initStatus = NOT_READY;
    private int utteranceCount;

    private SpeechSynthesizer(Context context, final InitListener initListener) {
        tts = new TextToSpeech(context.getApplicationContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                initStatus = status;
                if (initListener != null) {
                    initListener.onInit(status);
                }
                for (String id : new ArrayList<>(pending)) {
                    speak(id);
                }
                pending.clear();
            }
        });
        // Only onSpeakBegin and onCompleted are ever called here, whereas the iFlytek SDK also
        // reports buffering and speaking progress through onBufferProgress and onSpeakProgress.
        tts.setOnUtteranceProgressListener(new UtteranceProgressListener() {
            @Override
            public void onStart(final String utteranceId) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        SynthesizerListener listener = listeners.get(utteranceId);
                        if (listener != null) {
                            listener.onSpeakBegin();
                        }
                    }
                });
            }

            @Override
            public void onDone(String utteranceId) {
                complete(utteranceId, null);
            }

            @Override
            public void onError(String utteranceId) {
                // The code passed on is the platform TextToSpeech error code, not one of the
                // iFlytek SDK's own error codes.
                complete(utteranceId, new SpeechError(TextToSpeech.ERROR));
            }
        });
    }

    public static synchronized SpeechSynthesizer createSynthesizer(Context context, InitListener listener) {
        if (synthesizer == null) {
            synthesizer = new SpeechSynthesizer(context, listener);
        }
        return synthesizer;
    }

    public boolean setParameter(String key, String value) {
        params.put(key, value);
        return true;
    }

    /** Returns 0 when the text was queued or handed to the engine, else the engine's error code. */
    public int startSpeaking(String text, SynthesizerListener listener) {
        String id = "utterance" + (++utteranceCount);
        listeners.put(id, listener);
        texts.put(id, text);
        if (initStatus == NOT_READY) {
            pending.add(id);
            return 0;
        }
        return speak(id);
    }

    private int speak(String id) {
        int result = initStatus;
        if (result == TextToSpeech.SUCCESS) {
            if (params.containsKey(SpeechConstant.SPEED)) {
                tts.setSpeechRate(Integer.parseInt(params.get(SpeechConstant.SPEED)) / 50f);
            }
            Bundle speakParams = new Bundle();
            if (params.containsKey(SpeechConstant.VOLUME)) {
                speakParams.putFloat(TextToSpeech.Engine.KEY_PARAM_VOLUME,
                        Integer.parseInt(params.get(SpeechConstant.VOLUME)) / 100f);
            }
            result = tts.speak(texts.get(id), TextToSpeech.QUEUE_ADD, speakParams, id);
        }
        if (result != TextToSpeech.SUCCESS) {
            complete(id, new SpeechError(result));
        }
        return result;
    }

    private void complete(final String utteranceId, final SpeechError error) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                texts.remove(utteranceId);
                SynthesizerListener listener = listeners.remove(utteranceId);
                if (listener != null) {
                    listener.onCompleted(error);
                }
            }
        });
    }
}
