/* Stand-in for the app's voice player (a device: the speaker), whose code is not part of the sources: the callbacks ChatActivity gets. */
package com.appcore.chat.audio;

public interface AudioPlayListener {
    void onPrepared(int duration);

    void onStart();

    void onProgress(int progress);

    void onComplete();

    void onError(String error);

    void onPause();

    void onStop();
}
