/*
 * Callback from the player and share popup back to the page that opened them.
 */
package lib.social.share;

import android.app.Activity;

import lib.social.share.model.ShareData;

/**
 * 播放页与分享弹窗回到打开它的网页：分享选项、播放结束（总时长、实际播放、当前位置）
 */
public interface ShareListener {

    void onShare(Activity activity, ShareData shareData, int option);

    void onPlayEnd(long totalPlayTime, int realPlayTime, long currentTime);
}
