/*
 * Connects the game engine to the EgamePay billing SDK through static state shared by the classes
 * in this package. init must run first: it stores the activity, records the SIM operator type, and
 * posts the one-time SDK initialisation to the UI thread, which sets isInitializeApp. purchase
 * maps a product index to a tool alias and hands it to Pay. Each SDK result goes to
 * billingCallback, which maps the alias back to an index and reports it with a result code to
 * PurchaseChtDelegate on the GL thread. exit and ShopInfo post dialog runnables to the UI thread.
 */
package org.wellevel.games.purchase;

import android.app.AlertDialog;
import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import cn.egame.terminal.paysdk.EgamePay;
import cn.egame.terminal.paysdk.EgamePayListener;

import java.util.HashMap;
import java.util.Map;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.wellevel.games.PurchaseChtDelegate;

public class PurchaseChtUDelegate {

    private static final String TAG = "Union";
    
    // 计费回调函数执行成功
    static final int onBillingSuccess = 0;
    // 取消计费
    static final int onUserOperCancel = 1;
    // 计费失败
    static final int onBillingFail = 2;
    // 确认退出
    static final int onConfirmExit = 3;
    // 取消退出
    static final int onCancelExit = 4;
    
    /**
     * Set by init and null until then; the entry points that test it skip their work while it is
     * null.
     */
    static Cocos2dxActivity s_activity = null;
    /**
     * Becomes true only inside the UI-thread runnable posted by init, so a purchase issued before
     * that runnable runs is dropped. It also stops the SDK from being initialised twice.
     */
    private static boolean isInitializeApp = false;

    /**
     * Product indices shared with the game side: purchase receives one and billingCallback sends
     * one back. PRO_PACK and ARCADE_PACK both buy TOOL1, so a PRO_PACK purchase (3) is reported
     * back as ARCADE_PACK (4).
     */
    private static final int PRODUCT_01 = 0;
    private static final int PRODUCT_02 = 1;
    private static final int PRODUCT_03 = 2;
    private static final int PRO_PACK = 3;
    private static final int ARCADE_PACK = 4;
    private static final int NO_MATCH_PRODUCT = 5;
    private static final int EXTREME_PACK = 6;

    // 中国移动手机卡
    private static final int kSIM_MOBILE = 0;
    // 中国联通手机卡
    private static final int kSIM_UNICOM = 1;
    // 中国电信手机卡
    private static final int kSIM_TELE = 2;

    /**
     * Tool aliases sent to EgamePay as toolsAlias. billingCallback matches the alias that comes
     * back against these exact strings.
     */
    private static final String PRODUCT_01_PAYCODE = "TOOL2";
    private static final String PRODUCT_02_PAYCODE = "TOOL3";
    private static final String PRODUCT_03_PAYCODE = "TOOL4";
    // 街机包
    private static final String ARCADE_PACK_PAYCODE = "TOOL1";
    // 极限包
    private static final String EXTREME_PACK_PAYCODE = "TOOL5";

    // 手机卡类型
    public static int mSIMType;
    /**
     * Created lazily by ShopInfoRunnable and reused afterwards; its listeners dismiss it through
     * this field.
     */
    public static AlertDialog toShopDialog = null;


    /**
     * A null activity leaves everything uninitialised. The SIM type is read at once on the calling
     * thread, but EgamePay.init waits until the UI thread runs the posted runnable.
     */
    public static void init(Cocos2dxActivity activity) {
        s_activity = activity;
        if(s_activity != null) {
            initSIMType();
            s_activity.runOnUiThread(new Runnable() {
                public void run() {
                    if (isInitializeApp == false) {
                        //添加初始化代码
                        Log.d(TAG, "Init Begin");
                        EgamePay.init(s_activity);
                        isInitializeApp = true;
                        Log.d(TAG, "Init End");
                    }
                }
            });
        }
    }

    /**
     * An index with no case, including NO_MATCH_PRODUCT (5), leaves feeName empty, so nothing is
     * sent and no callback follows. Example: index 3 selects TOOL1 and sets isRepeated to false.
     */
    public static void purchase(int PRODUCT_NAME_VALUE) {
        if (!isInitializeApp)
        {
            return;
        }

        String feeName = "";
        boolean usesms = true;
        boolean isRepeated = true;

        switch(PRODUCT_NAME_VALUE) {
            case PRODUCT_01:
                feeName = PRODUCT_01_PAYCODE; break;
            case PRODUCT_02:
                feeName = PRODUCT_02_PAYCODE; break;
            case PRODUCT_03:
                feeName = PRODUCT_03_PAYCODE; break;
            case ARCADE_PACK:
            case PRO_PACK:
                feeName = ARCADE_PACK_PAYCODE;
                isRepeated = false;
                break;
            case EXTREME_PACK:
                feeName = EXTREME_PACK_PAYCODE;
                isRepeated = false;
                break;
            default:
                break;
        }

        final String f_feeName = feeName;

        final boolean f_usesms = usesms;

        final boolean f_isRepeated = isRepeated;

        Log.d(TAG, "f_feeName: " + f_feeName + " f_usesms:" + f_usesms + " f_isRepeated:" + f_isRepeated);
        if (s_activity != null && f_feeName.length() > 0) {
            s_activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    boolean isbb = false;

                    if (isbb){
                        billingCallback(onBillingSuccess, f_feeName);
                    }
                    else
                    {

                        // Runs on the UI thread, so a purchase reaches Pay from there.
                        HashMap<String, String> payParams = new HashMap<String, String>();
                        payParams.put("toolsAlias", f_feeName);
                        payParams.put("priority", "sms");
                        Pay(payParams);
                    }
                }
            });
        }
    }

    /**
     * Performs no init or null checks of its own; purchase does them before calling it. Each of
     * the three SDK outcomes goes to billingCallback with the alias the SDK returns in params.
     */
    public static void Pay(HashMap<String, String> payParams)
    {
        //payParams表示使用哪些计费方式和其优先级,此处表示使用sms优先
        EgamePay.pay(s_activity, payParams, new EgamePayListener(){
            /**
             * 支付成功的回调，包含支付的道具信息和所使用的支付渠道
             *
             * @param params
             */
            @Override
            public void paySuccess(Map<String, String> params) {
                billingCallback(onBillingSuccess, params.get("toolsAlias"));
            }

            /**
             *
             * 支付失败的回调
             *
             * @param params
             */
            @Override
            public void payFailed(Map<String, String> params, int errorInt) {
                // errorInt is not passed on; the game receives only onBillingFail.
                billingCallback(onBillingFail, params.get("toolsAlias"));
            }

            /**
             *
             * 支付取消，对于某些短信支付，只能等支付状态确定后才能判断是否支付成功，如果状态迟迟未知，允许用户取消订购操作，此时会回调paycancel.
             *
             * @param params
             */
            @Override
            public void payCancel(Map<String, String> params) {
                billingCallback(onUserOperCancel, params.get("toolsAlias"));
            }
        });
    }

    /**
     * Posts ExitRunnable to the UI thread, but only once an activity is set.
     */
    public static void exit()
    {
        if (s_activity != null)
            s_activity.runOnUiThread(new ExitRunnable());
    }

    /**
     * A null alias reports nothing. Otherwise the alias is compared with the five tool aliases,
     * falling back to NO_MATCH_PRODUCT. Example: TOOL3 arriving through payFailed sends (1, 2).
     * The report is posted with runOnGLThread rather than called directly, so the game side
     * receives it on its GL thread.
     */
    private static void billingCallback(int billingCallbackType, String feeName) {
        if (feeName == null)
        {
            return;
        }

        int PRODUCT_NAME = NO_MATCH_PRODUCT;
        Log.d(TAG, "billingCallback feeName: " + feeName);
        if (feeName.compareTo(ARCADE_PACK_PAYCODE) == 0)
        {
            PRODUCT_NAME = ARCADE_PACK;
        }
        else if (feeName.compareTo(EXTREME_PACK_PAYCODE) == 0)
        {
            PRODUCT_NAME = EXTREME_PACK;
        }
        else if(feeName.compareTo(PRODUCT_01_PAYCODE) == 0)
        {
            PRODUCT_NAME = PRODUCT_01;
        }
        else if(feeName.compareTo(PRODUCT_02_PAYCODE) == 0)
        {
            PRODUCT_NAME = PRODUCT_02;
        }
        else if(feeName.compareTo(PRODUCT_03_PAYCODE) == 0)
        {
            PRODUCT_NAME = PRODUCT_03;
        }
        final int f_PRODUCT_NAME = PRODUCT_NAME;
        final int f_billingCallbackType = billingCallbackType;

        if (s_activity != null) {
            s_activity.runOnGLThread(new Runnable() {
                public void run() {
                    PurchaseChtDelegate.purchaseChtResponse(f_PRODUCT_NAME, f_billingCallbackType);
                }
            });
        }
    }

    /**
     * Uses the global Cocos2dxActivity context, not s_activity. With no ready SIM the operator
     * string is empty, so the type becomes kSIM_MOBILE (0).
     */
    public static void initSIMType() {
        mSIMType = getOperatorByMnc(getOperator(Cocos2dxActivity.getContext()));

        Log.e("SMSEncoder", "" + mSIMType);
    }

    /**
     * 根据IMSI中的信息获取运营商信息
     *
     * @param context
     *            上下文
     * @return 如果能够定位运营商则返回运营商代码否则返回""
     */
    public static String getOperator(final Context context) {
        String type = "";

        // getSimOperator is queried only for a ready SIM; otherwise the empty string is returned.
        if (getSimState(context)) {
            TelephonyManager telephonyManager = (TelephonyManager) context
                    .getSystemService(Context.TELEPHONY_SERVICE);
            String operator = telephonyManager.getSimOperator();
            if (operator != null) {
                type = operator;
            }
        }
        return type;
    }

    public static int getSIMType() {
        return mSIMType;
    }

    /**
     * True only for SIM_STATE_READY; any other SIM state gives false.
     */
    public static boolean getSimState(final Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context
                .getSystemService(Context.TELEPHONY_SERVICE);
        boolean isSimAvail = false;
        if (telephonyManager.getSimState() == TelephonyManager.SIM_STATE_READY) {
            isSimAvail = true;
        }
        return isSimAvail;
    }

    /**
     * Parses the whole MCC+MNC string as one number. For example, "46001" gives 46001 and then
     * kSIM_UNICOM (1). Empty input, unparseable text (mnc stays 0) and unlisted codes all fall
     * back to kSIM_MOBILE (0).
     */
    public static int getOperatorByMnc(String mccmnc) {
        int operator =  kSIM_MOBILE;

        if (TextUtils.isEmpty(mccmnc)) {

        } else {
            int mnc = 0;
            try {
                mnc = Integer.parseInt(mccmnc);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            switch (mnc) {
                case 46007:
                case 46002:
                case 46000:
                case 46020:
                    // 中国移动
                    operator = kSIM_MOBILE;
                    break;
                case 46001:
                case 46006:
                    // 中国联通
                    operator = kSIM_UNICOM;
                    break;
                case 46003:
                case 46005:
                case 46011:
                    // 中国电信
                    operator = kSIM_TELE;
                    break;
                default:
                    break;
            }
        }
        return (operator);
    }

    /**
     * Opens the SDK's more-games screen on the UI thread, but only after SDK init has finished.
     */
    public static void DXmoreGame(){
        if (isInitializeApp == false) return;
        if (s_activity != null) {
            s_activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    EgamePay.moreGame(s_activity);
                }
            });
        }
    }

    /**
     * Requires SDK init before the shop dialog is shown. ShopInfo can also be called directly, and
     * it checks only the activity.
     */
    public static void ToShopInfo()
    {
        if (isInitializeApp == false) return;
        ShopInfo();
    }

    public static void ShopInfo()
    {
        if (s_activity != null)
            s_activity.runOnUiThread(new ShopInfoRunnable());
    }
}
