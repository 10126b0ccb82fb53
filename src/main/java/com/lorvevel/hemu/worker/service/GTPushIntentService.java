/*
 * Receives callbacks from the push SDK. It stores the assigned client id for request signing, and
 * parses pass-through message payloads into PushTypeData, acting on their type. Depending on the
 * type and whether the app is in the foreground, a message becomes a system notification, an
 * EventBus event, a spoken announcement, or a logout. A logout clears the access token and
 * broadcasts the exit action to MyExitReceiver. Command results are only logged, with tag-setting
 * codes turned into readable text.
 */
package com.lorvevel.hemu.worker.service;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.iflytek.cloud.SpeechConstant;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechSynthesizer;
import com.iflytek.cloud.SpeechUtility;
import com.iflytek.cloud.SynthesizerListener;
import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.PushManager;
import com.igexin.sdk.message.FeedbackCmdMessage;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;
import com.igexin.sdk.message.SetTagCmdMessage;
import com.lorvevel.hemu.worker.application.GApplication;
import com.lorvevel.hemu.worker.constant.Constant;
import com.lorvevel.hemu.worker.data.SharedPreferencesUtil;
import com.lorvevel.hemu.worker.entity.PushTypeData;
import com.lorvevel.hemu.worker.utils.GUtil;
import com.lorvevel.hemu.worker.utils.JacksonUtil;
import com.lorvevel.hemu.worker.utils.NotificationUtil;

import org.greenrobot.eventbus.EventBus;

public class GTPushIntentService extends GTIntentService {
    /**
     * Static, so the payload of each accepted message received by any instance in this process
     * accumulates here, followed by a newline.
     */
    public static StringBuilder payloadData = new StringBuilder();

    @Override
    public void onReceiveServicePid(Context context, int pid) {
        Log.d("GTIntentService", "onReceiveServicePid -> " + pid);
    }

    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage msg) {
        String appid = msg.getAppid();
        String taskid = msg.getTaskId();
        String messageid = msg.getMessageId();
        byte[] payload = msg.getPayload();
        String pkg = msg.getPkgName();
        String cid = msg.getClientId();

        // 第三方回执调用接口
        boolean result = PushManager.getInstance().sendFeedbackMessage(context, taskid, messageid, 90001);
        Log.d("GTIntentService", "call sendFeedbackMessage = " + (result ? "success" : "failed"));

        Log.d("GTIntentService", "onReceiveMessageData -> " + "appid = " + appid + "\ntaskid = " + taskid + "\nmessageid = " + messageid + "\npkg = " + pkg
                + "\ncid = " + cid);

        // Payloads are processed only while an access token is stored, so messages arriving after
        // logout are dropped and logged as null.
        if (payload != null && !TextUtils.isEmpty(SharedPreferencesUtil.getInstance(context).getAccessToken())) {
            // Decoded with the platform default charset.
            String data = new String(payload);
            Log.d("GTIntentService", "receiver payload = " + data);
            payloadData.append(data);
            payloadData.append("\n");
            PushTypeData pushTypeData = JacksonUtil.getInstance().readValue(data, PushTypeData.class);
            GApplication.getInstance().getSharedPreferencesUtil();

            // Type "1001" becomes a notification in the background, or otherwise an EventBus post
            // for foreground screens, never both.
            if (TextUtils.equals("1001", pushTypeData.getType())) {
                if (!GUtil.isForeground(context)) {
                    // Casting the millisecond clock to int keeps its low 32 bits, giving each
                    // notification a request code that differs from the one before.
                    int requestCode = (int) System.currentTimeMillis();
                    NotificationUtil.setNotification(context, "禾木到家师傅", pushTypeData, requestCode);
                } else {
                    EventBus.getDefault().post(pushTypeData);
                }
            }
            // Type "1005" always raises a notification, whatever the foreground state.
            if (TextUtils.equals("1005", pushTypeData.getType())) {
                int requestCode = (int) System.currentTimeMillis();
                NotificationUtil.setNotification(context, "禾木到家师傅", pushTypeData, requestCode);

                //朗读
                boolean isVoice = SharedPreferencesUtil.getInstance(getApplicationContext()).getIsVoice();
                // Spoken aloud only when the payload asks for it with speaker "1" and the user's
                // voice setting is on.
                if ("1".equals(pushTypeData.speaker) && isVoice) {
                    SpeechUtility.createUtility(context, "appid=YOUR_IFLYTEK_APP_ID");
                    // A new synthesizer is created for each spoken message, using cloud synthesis
                    // at speed 50 and volume 80.
                    SpeechSynthesizer mTts = SpeechSynthesizer.createSynthesizer(this, null);
                    mTts.setParameter(SpeechConstant.VOICE_NAME, "xiaoyan");
                    mTts.setParameter(SpeechConstant.SPEED, "50");
                    mTts.setParameter(SpeechConstant.VOLUME, "80");
                    mTts.setParameter(SpeechConstant.ENGINE_TYPE, SpeechConstant.TYPE_CLOUD);
                    mTts.startSpeaking((pushTypeData.speaker_text), mSynListener);
                }
            }
            // Type "1003" is delivered only to a foreground app; in the background it is dropped
            // without a notification.
            if (TextUtils.equals("1003", pushTypeData.getType())) {
                if (GUtil.isForeground(context)) {
                    EventBus.getDefault().post(pushTypeData);
                }
            }
            // Type "1000" always notifies and clears the token, but only a foreground app gets the
            // exit broadcast that opens the login screen.
            if (TextUtils.equals("1000", pushTypeData.getType())) {
                int requestCode = (int) System.currentTimeMillis();
                NotificationUtil.setNotification(context, "禾木到家师傅", pushTypeData, requestCode);
                SharedPreferencesUtil.getInstance(context).setAccessToken("");
                if (GUtil.isForeground(context)) {//发送广播
                    Intent intent = new Intent();
                    intent.setAction(Constant.ZHISHENG_PUSH_EXIT);
                    // Restricting the broadcast to this package means only this app's receivers
                    // get it.
                    intent.setPackage(context.getPackageName());
                    intent.putExtra("content", pushTypeData.getContent());
                    sendBroadcast(intent);
                }

            }
        } else {
            Log.e("GTIntentService", "receiver payload = null");
        }

        Log.d("GTIntentService", "----------------------------------------------------------------------------------------------");
    }

    @Override
    public void onReceiveClientId(Context context, String clientid) {
        Log.e("GTIntentService", "onReceiveClientId -> " + "clientid = " + clientid);
        SharedPreferencesUtil sharedPreferencesUtil = GApplication.getInstance().getSharedPreferencesUtil();
        // Saved so OkHttp3Utils adds it as device_id to signed requests and chooses the URL branch
        // with device_id.
        sharedPreferencesUtil.setClientId(clientid);

    }

    @Override
    public void onReceiveOnlineState(Context context, boolean online) {
        Log.d("GTIntentService", "onReceiveOnlineState -> " + (online ? "online" : "offline"));
    }

    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage) {
        Log.d("GTIntentService", "onReceiveCommandResult -> " + cmdMessage);

        int action = cmdMessage.getAction();

        // The action code decides which message subclass the command is cast to; other actions are
        // only logged above.
        if (action == 10009) {
            setTagResult((SetTagCmdMessage) cmdMessage);
        } else if (action == 10006) {
            feedbackResult((FeedbackCmdMessage) cmdMessage);
        }
    }


    @Override
    public void onNotificationMessageArrived(Context context, GTNotificationMessage gtNotificationMessage) {

    }

    @Override
    public void onNotificationMessageClicked(Context context, GTNotificationMessage gtNotificationMessage) {
    }

    private void setTagResult(SetTagCmdMessage setTagCmdMsg) {
        String sn = setTagCmdMsg.getSn();
        String code = setTagCmdMsg.getCode();

        String text = "设置标签失败, 未知异常";
        // Integer.valueOf throws NumberFormatException for a null or non-numeric code; unlisted
        // codes keep the default unknown-error text.
        switch (Integer.valueOf(code)) {
            case 0:
                text = "设置标签成功";
                break;

            case 20001:
                text = "设置标签失败, tag数量过大, 最大不能超过200个";
                break;

            case 20002:
                text = "设置标签失败, 频率过快, 两次间隔应大于1s且一天只能成功调用一次";
                break;

            case 20003:
                text = "设置标签失败, 标签重复";
                break;

            case 20004:
                text = "设置标签失败, 服务未初始化成功";
                break;

            case 20005:
                text = "设置标签失败, 未知异常";
                break;

            case 20006:
                text = "设置标签失败, tag 为空";
                break;

            case 20008:
                text = "还未登录成功";
                break;

            case 20009:
                text = "该应用已经在黑名单中,请联系售后支持!";
                break;

            case 20010:
                text = "已存 tag 超过限制";
                break;
            default:
                break;
        }

        Log.d("GTIntentService", "settag result sn = " + sn + ", code = " + code + ", text = " + text);
    }

    /**
     * Only logs the feedback fields.
     */
    private void feedbackResult(FeedbackCmdMessage feedbackCmdMsg) {
        String appid = feedbackCmdMsg.getAppid();
        String taskid = feedbackCmdMsg.getTaskId();
        String actionid = feedbackCmdMsg.getActionId();
        String result = feedbackCmdMsg.getResult();
        long timestamp = feedbackCmdMsg.getTimeStamp();
        String cid = feedbackCmdMsg.getClientId();

        Log.d("GTIntentService", "onReceiveCommandResult -> " + "appid = " + appid + "\ntaskid = " + taskid + "\nactionid = " + actionid + "\nresult = " + result
                + "\ncid = " + cid + "\ntimestamp = " + timestamp);
    }

    /**
     * Every callback is empty, so the synthesizer's start, progress, completion and errors are not
     * acted on.
     */
    private SynthesizerListener mSynListener = new SynthesizerListener() {

        @Override
        public void onSpeakPaused() {

        }

        @Override
        public void onSpeakResumed() {

        }

        @Override
        public void onBufferProgress(int percent, int beginPos, int endPos, String info) {

        }

        @Override
        public void onCompleted(SpeechError error) {

        }

        @Override
        public void onSpeakBegin() {

        }

        @Override
        public void onEvent(int eventType, int param1, int param2, Bundle bundle) {

        }

        @Override
        public void onSpeakProgress(int percent, int beginPos, int endPos) {
        }

    };

}
