/*
 * Shows a payment QR code for an order and watches for the payment to complete. setListener reads
 * orderId and pay_fee from the intent, opens a WebSocket and asks the presenter for a code, which
 * returns through finishData and is rendered as HTML in the WebView. The user can enter a new
 * amount to request a fresh code, or ask the presenter to check the result. Success comes either
 * from that check or from a socket message with status "1", and onPaySuccess opens the finish
 * screen only once, whichever path fires first.
 */
package com.lorvevel.hemu.worker.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lorvevel.hemu.worker.R;
import com.lorvevel.hemu.worker.application.GApplication;
import com.lorvevel.hemu.worker.entity.IsOk;
import com.lorvevel.hemu.worker.entity.SocketData;
import com.lorvevel.hemu.worker.main.order.detail.FinishOrderActivity;
import com.lorvevel.hemu.worker.widget.BaseDialog;
import com.lorvevel.hemu.worker.widget.GTitleBar;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

public class PayQRCodeActivity extends BaseMvpActivity<PayQRCodeView, PayQRCodePresenter> implements PayQRCodeView {

    @BindView(R.id.title_bar)
    GTitleBar titleBar;
    @BindView(R.id.qr_code_image)
    WebView webView;
    @BindView(R.id.pay_value)
    EditText payValue;

    @BindView(R.id.pay_submit)
    Button paySubmit;
    @BindView(R.id.submit_money)
    Button submitMoney;
    /**
     * orderId and pay_fee come from the launch intent; pay_fee defaults to 0 and is replaced when
     * the user confirms a new amount.
     */
    private  String orderId;
    private  float pay_fee;
    /**
     * Latest QR response; its request_no must be present before the payment result can be checked.
     */
    private  PayQRCodeData payQRCodeData;

    @Override
    public void finishData(PayQRCodeData payQRCodeData) {
        if (payQRCodeData != null) {
            this.payQRCodeData = payQRCodeData;
            // The code string is placed as markup inside a centered div, so the WebView renders
            // the server's value as HTML.
            String picData = "<div style=\"text-align:center\">"+payQRCodeData.code+"</div>";
            webView.loadDataWithBaseURL(null, picData, "text/html", "UTF-8", null);
        }
    }

    @Override
    public void finishPayResultData(IsOk isOk) {
        // The IsOk value is not inspected; reaching onSuccess alone counts as paid.
        onPaySuccess();
    }

    private void onPaySuccess() {
        // Keeps FinishOrderActivity from opening twice when both the socket and the result check
        // report success.
        if (!isAlreadySuccess) {
            Intent intent = new Intent(getApplicationContext(), FinishOrderActivity.class);
            startActivity(intent);
            isAlreadySuccess = true;
        }
    }

    private boolean isAlreadySuccess = false;

    @Override
    public double getFee() {
        return pay_fee;
    }

    @Override
    public String getPayType() {
        // Every QR request asks for the "wechat" pay type.
        return "wechat";
    }

    @Override
    public String getId() {
        return orderId;
    }

    @Override
    public String getRequestNo() {
        // Null until a QR response arrives, which the presenter treats as no amount having been
        // entered.
        return payQRCodeData != null ? payQRCodeData.request_no : null;
    }

    @Override
    public PayQRCodePresenter initPresenter() {
        return new PayQRCodePresenter(this, this);
    }

    @Override
    public boolean getSwipeBackEnable() {
        return true;
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.aty_pay_qr);
    }

    @Override
    public void setListener() {
        Intent intent = getIntent();
        orderId = intent.getStringExtra("orderId");
        pay_fee = intent.getFloatExtra("pay_fee", 0);
        titleBar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        WebSettings settings = webView.getSettings();
        // LOAD_NO_CACHE makes the WebView skip its cache on loads.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // The socket opens before the first QR request is sent.
        connectSocket();

        presenter.getPayQR();

    }

    @Override
    public void initLogic() {

    }

    @Override
    public void initRefPush() {

    }

    @OnClick({R.id.submit_money, R.id.pay_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.submit_money:
                BaseDialog baseDialog = new BaseDialog(this, R.style.NiceDialog);
                baseDialog.create();
                baseDialog.setMessage("请确认金额是否正确？");
                baseDialog.setOnItemCheckListener(new BaseDialog.OnItemCheckListener() {
                    @Override
                    public void onItemCheck() {
                        // The "0" prefix lets an empty field parse as 0, and "12.5" becomes
                        // "012.5", which parses to 12.5; text that is not a number makes
                        // parseFloat throw.
                        pay_fee = Float.parseFloat("0" + payValue.getText().toString().trim());
                        // Requests a new code with the updated fee; payQRCodeData is replaced when
                        // the response arrives.
                        presenter.getPayQR();
                    }
                });
                baseDialog.show();

                break;
            case R.id.pay_submit:
                // The presenter refuses this until a QR response has supplied request_no.
                presenter.getPayResult();
                break;
        }
    }

    private static final int READ_BY_SOCKET = 201;
    private WebSocket mWebSocket;

    /**
     * Runs on the main thread and receives text posted from the socket listener; the text is
     * parsed as SocketData JSON, and status "1" counts as payment success.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (READ_BY_SOCKET == msg.what) {
                Object obj = msg.obj;
                if (obj != null) {
                    Gson gson = new Gson();
                    SocketData socketData = gson.fromJson(obj.toString(), SocketData.class);
                    if (socketData != null) {
                        if ("1".equals(socketData.status)) {
                            onPaySuccess();
                        }
                    }
                }
            }
        }
    };

    OkHttpClient okHttpClient;

    private void connectSocket() {
        okHttpClient = new OkHttpClient.Builder()
                .build();
        // The socket request carries the logged-in user's id as the user_id query parameter.
        Request request = new Request.Builder().url("wss://pay-socket.example:9505" + "/?type=Android&user_id=" + GApplication.getInstance().getLoginEntity().id).build();
        mWebSocket = okHttpClient.newWebSocket(request, new WebSocketListener() {
            // 线程池
            ExecutorService writeExecutor = Executors.newSingleThreadExecutor();
            // webSocket
            WebSocket webSocket = null;


            // 第一次连接成功
            @Override
            public void onOpen(final WebSocket webSocket, Response response) {
                // Once open, the listener keeps its own reference and sends a first message on its
                // single-thread executor.
                this.webSocket = webSocket;
                writeExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        webSocket.send("连接成功后，第一次发送信息");
                    }
                });
            }

            // 接收消息,String
            @Override
            public void onMessage(WebSocket webSocket, String text) {

                // onMessage runs off the main thread, so the text is handed to mHandler for
                // parsing and UI work.
                Message message = Message.obtain();
                message.what = READ_BY_SOCKET;
                message.obj = text;
                mHandler.sendMessage(message);

            }


            // 关闭连接
            @Override
            public void onClosed(WebSocket webSocket, int code, String reason) {
                super.onClosed(webSocket, code, reason);
                // The writer executor is shut down only in onClosed.
                writeExecutor.shutdown();
            }

        });


    }

    @Override
    protected void onStop() {
        super.onStop();
        // The socket is cancelled whenever the activity stops, so socket success messages stop
        // arriving from then on.
        mWebSocket.cancel();
    }
}
