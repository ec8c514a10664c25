/*
 * Collects the fields of one quote on a form screen and hands the finished record back to the
 * screen that opened it. Tapping a row opens one of three things: AddQuoteSelectActivity for free
 * entry, a two-choice dialog, or a category popup filled from a network request. Each answer is
 * shown in the row's TextView and also written into the shared result object. onActivityResult
 * maps returned values onto rows by result code. commitLisenter checks the displayed texts, then
 * returns result as a Parcelable under the key "Aready" with result code 2; both back paths return
 * code 20 with no data.
 */
package com.sytavel.jandl.baixian.modules.User;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sytavel.jandl.baixian.R;
import com.sytavel.jandl.baixian.base.BaseActivity;
import com.sytavel.jandl.baixian.base.Constant;
import com.sytavel.jandl.baixian.config.Configuration;
import com.sytavel.jandl.baixian.customizedview.CustomDialog;
import com.sytavel.jandl.baixian.customizedview.CustomProgressDialog;
import com.sytavel.jandl.baixian.entity.MyPurchaseListResult;
import com.sytavel.jandl.baixian.entity.UserSuBuResult;
import com.sytavel.jandl.baixian.modules.Purchase.MyShoppingCarActivity;
import com.sytavel.jandl.baixian.modules.User.view.TypeDialog;
import com.sytavel.jandl.baixian.util.AsyncHttp;
import com.sytavel.jandl.baixian.util.JsonParser;
import com.sytavel.jandl.baixian.util.Mlog;
import com.sytavel.jandl.baixian.util.SharedPreferencesUtils;
import com.sytavel.jandl.baixian.util.ToastUtil;
import com.loopj.android.http.BaseJsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.util.TextUtils;

public class AddQuoteActivity extends BaseActivity {


    /**
     * 界面--头--
     **/
    @Bind(R.id.top_title)
    TextView topTitle;
    @Bind(R.id.top_back)
    ImageView topBack;
    @Bind(R.id.top_menu)
    TextView topMenu;
    @Bind(R.id.top_more)
    TextView topMore;
    @Bind(R.id.top_goodscar_number)
    TextView topGoodscarNumber;
    @Bind(R.id.top_goodscar_layout)
    FrameLayout topGoodscarLayout;
    /**
     * 界面--中部--
     **/

    @Bind(R.id.add_quote_class)
    TextView addQuoteClass;
    @Bind(R.id.add_quote_class_layout)
    LinearLayout addQuoteClassLayout;
    @Bind(R.id.add_quote_chanping)
    TextView addQuoteChanping;
    @Bind(R.id.add_quote_chanping_layout)
    LinearLayout addQuoteChanpingLayout;
    @Bind(R.id.add_quote_chandiyaoqiu)
    TextView addQuoteChandiyaoqiu;
    @Bind(R.id.add_quote_chandiyaoqiu_layout)
    LinearLayout addQuoteChandiyaoqiuLayout;
    @Bind(R.id.add_quote_pinpai)
    TextView addQuotePinpai;
    @Bind(R.id.add_quote_pinpai_layout)
    LinearLayout addQuotePinpaiLayout;
    @Bind(R.id.add_quote_guigexinghao)
    TextView addQuoteGuigexinghao;
    @Bind(R.id.add_quote_guigexinghao_layout)
    LinearLayout addQuoteGuigexinghaoLayout;
    @Bind(R.id.add_quote_jiebie)
    TextView addQuoteJiebie;
    @Bind(R.id.add_quote_jibie_layout)
    LinearLayout addQuoteJibieLayout;
    @Bind(R.id.add_quote_kucun)
    TextView addQuoteKucun;
    @Bind(R.id.add_quote_kucun_layout)
    LinearLayout addQuoteKucunLayout;
    @Bind(R.id.add_quote_huobi)
    TextView addQuoteHuobi;
    @Bind(R.id.add_quote_huibi_layout)
    LinearLayout addQuoteHuibiLayout;
    @Bind(R.id.add_quote_cangku)
    TextView addQuoteCangku;
    @Bind(R.id.add_quote_cangku_layout)
    LinearLayout addQuoteCangkuLayout;
    @Bind(R.id.add_quote_qixianhuo)
    TextView addQuoteQixianhuo;
    @Bind(R.id.add_quote_qixianhuo_layout)
    LinearLayout addQuoteQixianhuoLayout;
    @Bind(R.id.add_quote_beizhui)
    TextView addQuoteBeizhui;
    @Bind(R.id.add_quote_beizhu_layout)
    LinearLayout addQuoteBeizhuLayout;
    @Bind(R.id.add_quote_commit)
    Button addQuoteCommit;
    @Bind(R.id.add_quote_jiage)
    TextView addQuoteJiage;
    @Bind(R.id.add_quote_jiage_layout)
    LinearLayout addQuoteJiageLayout;
    /*******
     * 获取商品种类Popupwindow
     *******/

    private TypeDialog typeDialog;
    /**
     * Used only as the anchor view for showing the category popup centred on screen.
     */
    @Bind(R.id.add_quote_layout)
    LinearLayout addQuoteLayout;
    /**
     * Created in the category request's onStart; the later callbacks cancel it through this field,
     * so it stays null until the first request starts.
     */
    private CustomProgressDialog dialog = null;
    /**
     * JSON string stored under user_subu in shared preferences and read once in onCreate;
     * initTopNav treats an empty string as not logged in and otherwise parses it as
     * UserSuBuResult.
     */
    private String subu;

    private UserSuBuResult userSuBuResult;
    private String qixian;//采购单信息界面，期现货全局变量赋值
    /**
     * Category chosen in the popup; set to 0 and an empty string when the popup is cancelled.
     */
    private int classID;
    private String className;

    /**
     * Held in a field because the dialog's own button listeners are created before
     * getQuoteSelectDialog returns, and they dismiss it through this field.
     */
    private CustomDialog customDialog = null;

    public static final String MTAG = "AddQuoteActivity";

    /**
     * A freshly obtained empty Parcel, used only to construct result below.
     */
    private android.os.Parcel in = Parcel.obtain();

    /**
     * result is filled field by field as rows are answered and is the object returned on commit,
     * so a row whose handler does not call a setter contributes nothing to it.
     */
    private MyPurchaseListResult.DataEntity result = new MyPurchaseListResult.DataEntity(in);//保存新增采购单列表信息

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_quote);
        ButterKnife.bind(this);
        // Read before initTopNav, because the topMore click listener installed there reads subu.
        subu = SharedPreferencesUtils.getStringValue(AddQuoteActivity.this, "user_subu");
        initTopNav();
    }

    private void initTopNav() {
        topMenu.setText("");
        topTitle.setText("报价");
        /***更多*/
        topGoodscarLayout.setVisibility(View.VISIBLE);
        // Fills the cart count view through Configuration; onActivityResult repeats this whenever
        // a screen returns result code 20.
        Configuration.setProductNum(topGoodscarNumber, AddQuoteActivity.this);
        topMore.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // An empty stored string gives the login toast; otherwise the JSON is parsed on
                // each tap, so a changed preference is seen only after onCreate reads it again.
                if (subu.length() > 0) {
                    userSuBuResult = JsonParser.json2object(subu, UserSuBuResult.class);
                    // A null parse result falls through to the not-buyer toast, and the cart opens
                    // only when buyerStatus is exactly 1.
                    if (userSuBuResult != null && userSuBuResult.getData().getBuyerStatus() == 1) {
                        Intent intent = new Intent(AddQuoteActivity.this, MyShoppingCarActivity.class);
                        // The reply is handled in onActivityResult by its result code only;
                        // request code 500 is not checked there.
                        startActivityForResult(intent, 500);
                    } else {
                        Toast.makeText(AddQuoteActivity.this, "您不是采购商", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(AddQuoteActivity.this, "请登录", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * 类别
     */

    @OnClick(R.id.add_quote_class_layout)
    void classLisenter() {
        // Each tap sends a new request, so the category list is reloaded every time rather than
        // kept.
        getClassoficetion();
    }

    /**
     * 期现货
     */

    @OnClick(R.id.add_quote_qixianhuo_layout)
    void qixianhuoLisenter() {
        // The first listener only dismisses, leaving any earlier choice in place; the second and
        // third write their option text to qixian, the row and result before dismissing.
        customDialog = CustomDialog.getQuoteSelectDialog(AddQuoteActivity.this, "期/现货", "期货", "现货",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        customDialog.dismiss();
                    }
                },
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        qixian = "期货";
                        addQuoteQixianhuo.setText(qixian);
                        result.setCargoType(qixian);
                        customDialog.dismiss();
                    }
                },
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        qixian = "现货";
                        addQuoteQixianhuo.setText(qixian);
                        result.setCargoType(qixian);
                        customDialog.dismiss();
                    }
                }, true, null);
    }

    /**
     * 货币
     */

    @OnClick(R.id.add_quote_huibi_layout)
    void huobiLisenter() {
        // Same pattern as the cargo-type dialog, but the chosen currency is written only to the
        // row and result, with no separate field.
        customDialog = CustomDialog.getQuoteSelectDialog(AddQuoteActivity.this, "货币", "RMB", "USD",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        customDialog.dismiss();
                    }
                },
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        addQuoteHuobi.setText("RMB");
                        result.setCurrency("RMB");
                        customDialog.dismiss();
                    }
                },
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        addQuoteHuobi.setText("USD");
                        result.setCurrency("USD");
                        customDialog.dismiss();
                    }
                }, true, null);

    }

    /**
     * 产品
     */

    @OnClick(R.id.add_quote_chanping_layout)
    void chanpingLisenter() {
        // type 1 to 9 identifies the row to the editor screen, and the row's current trimmed text
        // goes along as setContext. A value reaches this row only when the editor returns result
        // code 1; request code 131 is not examined.
        Intent intent = new Intent(AddQuoteActivity.this, AddQuoteSelectActivity.class);
        intent.putExtra("type", 1);
        intent.putExtra("title", "产品");
        setContext = addQuoteChanping.getText().toString().trim();
        intent.putExtra("setContext", setContext);
        startActivityForResult(intent, 131);
    }

    /**
     * Shared scratch value, overwritten by each row handler just before it is put into the intent.
     */
    String setContext;
    /**
     * 产地
     */

    @OnClick(R.id.add_quote_chandiyaoqiu_layout)
    void chandiLisenter() {
        Intent intent = new Intent(AddQuoteActivity.this, AddQuoteSelectActivity.class);
        intent.putExtra("type", 2);
        intent.putExtra("title", "产地");
        setContext = addQuoteChandiyaoqiu.getText().toString().trim();
        intent.putExtra("setContext", setContext);
        startActivityForResult(intent, 132);
    }

    /**
     * 品牌
     */
    @OnClick(R.id.add_quote_pinpai_layout)
    void pinpaiLisenter() {
        Intent intent = new Intent(AddQuoteActivity.this, AddQuoteSelectActivity.class);
        intent.putExtra("type", 3);
        intent.putExtra("title", "品牌");
        setContext = addQuotePinpai.getText().toString().trim();
        intent.putExtra("setContext", setContext);
        startActivityForResult(intent, 133);
    }

    /**
     * 规格型号
     */

    @OnClick(R.id.add_quote_guigexinghao_layout)
    void guigeLisenter() {
        Intent intent = new Intent(AddQuoteActivity.this, AddQuoteSelectActivity.class);
        intent.putExtra("type", 4);
        intent.putExtra("title", "规格型号");
        setContext = addQuoteGuigexinghao.getText().toString().trim();
        intent.putExtra("setContext", setContext);
        startActivityForResult(intent, 134);
    }

    /**
     * 级别
     */
    @OnClick(R.id.add_quote_jibie_layout)
    void jibieLisenter() {
        Intent intent = new Intent(AddQuoteActivity.this, AddQuoteSelectActivity.class);
        intent.putExtra("type", 5);
        intent.putExtra("title", "级别");
        setContext = addQuoteJiebie.getText().toString().trim();
        intent.putExtra("setContext", setContext);
        startActivityForResult(intent, 135);
    }

    /**
     * 库存数量
     */
    @OnClick(R.id.add_quote_kucun_layout)
    void kucunLisenter() {
        Intent intent = new Intent(AddQuoteActivity.this, AddQuoteSelectActivity.class);
        intent.putExtra("type", 6);
        intent.putExtra("title", "库存数量");
        setContext = addQuoteKucun.getText().toString().trim();
        // The row shows the amount with a KG suffix, so the suffix is stripped before sending it
        // back: a row showing "50KG" sends "50".
        setContext = setContext.replace("KG", "");
        intent.putExtra("setContext", setContext);
        startActivityForResult(intent, 136);
    }

    /**
     * 仓库
     */
    @OnClick(R.id.add_quote_cangku_layout)
    void cangkuLisenter() {
        Intent intent = new Intent(AddQuoteActivity.this, AddQuoteSelectActivity.class);
        intent.putExtra("type", 7);
        intent.putExtra("title", "仓库");
        setContext = addQuoteCangku.getText().toString().trim();
        intent.putExtra("setContext", setContext);
        startActivityForResult(intent, 137);
    }

    /**
     * 备注
     */

    @OnClick(R.id.add_quote_beizhu_layout)
    void beizhuLisenter() {
        Intent intent = new Intent(AddQuoteActivity.this, AddQuoteSelectActivity.class);
        intent.putExtra("type", 8);
        intent.putExtra("title", "备注");
        setContext = addQuoteBeizhui.getText().toString().trim();
        intent.putExtra("setContext", setContext);
        startActivityForResult(intent, 138);
    }

    /**
     * 价格
     */

    @OnClick(R.id.add_quote_jiage_layout)
    void jiageLisenter() {
        Intent intent = new Intent(AddQuoteActivity.this, AddQuoteSelectActivity.class);
        intent.putExtra("type", 9);
        intent.putExtra("title", "价格");
        setContext = addQuoteJiage.getText().toString().trim();
        intent.putExtra("setContext", setContext);
        startActivityForResult(intent, 139);
    }

    /**********************************
     * 网络请求部分
     ************/
    private void getClassoficetion() {
        // Form parameters for the category request; ConfigId and action are fixed, and sign and
        // time come from Constant.
        RequestParams request = new RequestParams();
        request.put("sign", Constant.SIGN_VALUE);
        request.put("time", Constant.TIME_VALUE);
        request.put("request_type", "app");
        request.put("action", "getAllClass");
        request.put("ConfigId", "1");
        String url = "http://www.shop.example/Site/Ajax/Ajax_ProductClass.ashx";
        AsyncHttp.post(
                url,
                request,
                new BaseJsonHttpResponseHandler<TypeResult>() {
                    @Override
                    public void onStart() {
                        // The handler runs onStart before parsing and before the success and
                        // failure callbacks, which is why they can use the dialog assigned here.
                        Mlog.d(MTAG, " onStart  :" + url);
                        dialog = CustomProgressDialog.show(AddQuoteActivity.this, "获取中",
                                false, null);
                        super.onStart();
                    }

                    @Override
                    public void onSuccess(int statusCode, Header[] headers,
                                          String rawJsonResponse, final TypeResult response) {
                        Mlog.d(MTAG, "getVerificationCode onSuccess rawJsonResponse:"
                                , rawJsonResponse);
                        // parseResponse may already have cancelled the dialog, so isShowing avoids
                        // cancelling twice.
                        if (dialog.isShowing())
                            dialog.cancel();
                        // Only code 1 with a parsed body shows the popup; any other outcome closes
                        // the progress dialog silently.
                        if (response != null && response.getCode() == 1) {
                            typeDialog = new TypeDialog(
                                    AddQuoteActivity.this,
                                    response.getData(),
                                    new View.OnClickListener() {
                                        // The popup's item click listener does nothing; the
                                        // selection is read when the popup is dismissed.
                                        @Override
                                        public void onClick(View v) {
                                        }
                                    },
                                    true);
                            typeDialog
                                    .setOnDismissListener(new PopupWindow.OnDismissListener() {
                                        @Override
                                        public void onDismiss() {
                                            // 判断是否取消
                                            if (TypeDialog.isCancel()) {
                                                // 赋值为空
                                                classID = 0;
                                                className = "";
                                                addQuoteClass.setText(className);
                                                result.setProductClassID(classID);
                                                result.setProductClassName(className);
                                            } else {
                                                // 获取三级ID
                                                TypeResult.typeId1 = TypeResult
                                                        .getC1ListId(
                                                                TypeResult.typeName1,
                                                                response.getData());
                                                TypeResult.typeId2 = TypeResult
                                                        .getC2ListId(TypeResult.typeId1,
                                                                TypeResult.typeName2,
                                                                response.getData());
                                                TypeResult.typeId3 = TypeResult
                                                        .getC3ListId(TypeResult.typeId1,
                                                                TypeResult.typeId2,
                                                                response.getData(),
                                                                TypeResult.typeName3);

                                                // Only the third-level id and name are kept as the
                                                // quote's category; the first two levels serve only
                                                // to locate it.
                                                classID = TypeResult.typeId3;
                                                className = TypeResult.typeName3;
                                                addQuoteClass.setText(className);
                                                result.setProductClassID(classID);
                                                result.setProductClassName(className);
                                            }
                                        }
                                    });
                            // Shown only after the dismiss listener is set, so closing the popup
                            // always updates the category row.
                            typeDialog.showAtLocation(addQuoteLayout, Gravity.CENTER, 0, 0);
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers,
                                          Throwable throwable, String rawJsonData,
                                          TypeResult errorResponse) {
                        // A failed request only closes the progress dialog and logs the body; the
                        // user gets no message.
                        if (dialog.isShowing())
                            dialog.cancel();
                        Mlog.d(MTAG, "getVerificationCode onFailure rawJsonData:"
                                , rawJsonData);
                    }

                    @Override
                    protected TypeResult parseResponse(String rawJsonData, boolean isFailure)
                            throws Throwable {
                        if (dialog.isShowing())
                            dialog.cancel();
                        // An empty body yields null, which onSuccess treats like a failed code and
                        // skips.
                        if (!TextUtils.isEmpty(rawJsonData)) {
                            // 解析json
                            return JsonParser.json2object(rawJsonData,
                                    TypeResult.class);
                        }
                        return null;
                    }
                });
    }


    /**********
     * 提交数据
     */
    @OnClick(R.id.add_quote_commit)
    void commitLisenter() {
        // Checks ten rows in this fixed order and toasts only the first empty one. The checks read
        // displayed text, not result, and the two dialog-chosen rows are not checked.
        if (TextUtils.isEmpty(addQuoteClass.getText().toString()))
            ToastUtil.getInstance().showToast(AddQuoteActivity.this, "分类不能为空");
        else if (TextUtils.isEmpty(addQuoteChanping.getText().toString()))
            ToastUtil.getInstance().showToast(AddQuoteActivity.this, "产品不能为空");
        else if (TextUtils.isEmpty(addQuoteChandiyaoqiu.getText().toString()))
            ToastUtil.getInstance().showToast(AddQuoteActivity.this, "产地不能为空");
        else if (TextUtils.isEmpty(addQuotePinpai.getText().toString()))
            ToastUtil.getInstance().showToast(AddQuoteActivity.this, "品牌不能为空");
        else if (TextUtils.isEmpty(addQuoteGuigexinghao.getText().toString()))
            ToastUtil.getInstance().showToast(AddQuoteActivity.this, "规格型号不能为空");
        else if (TextUtils.isEmpty(addQuoteJiebie.getText().toString()))
            ToastUtil.getInstance().showToast(AddQuoteActivity.this, "级别不能为空");
        else if (TextUtils.isEmpty(addQuoteKucun.getText().toString()))
            ToastUtil.getInstance().showToast(AddQuoteActivity.this, "库存数量不能为空");
        else if (TextUtils.isEmpty(addQuoteCangku.getText().toString()))
            ToastUtil.getInstance().showToast(AddQuoteActivity.this, "仓库不能为空");
        else if (TextUtils.isEmpty(addQuoteJiage.getText().toString()))
            ToastUtil.getInstance().showToast(AddQuoteActivity.this, "价格不能为空");
        else if (TextUtils.isEmpty(addQuoteBeizhui.getText().toString()))
            ToastUtil.getInstance().showToast(AddQuoteActivity.this, "备注不能为空");
        else {
            // Setting an explicit component here launches nothing; setResult passes only the
            // intent's extras to the caller.
            Intent intent = new Intent(AddQuoteActivity.this, MyPurchaseQuoteActivity.class);
            Bundle bundle = new Bundle();
            bundle.putParcelable("Aready", result);
            intent.putExtras(bundle);
            // Code 2 tells the caller that a completed quote is in the data; the back paths use 20
            // instead.
            setResult(2, intent);
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Rows are chosen by resultCode alone, so each value screen must return a code equal to
        // the type it was given: a return with code 4 fills the row opened with type 4.
        switch (resultCode) {

            // Code 20 is also what this activity's own back paths send; here it refreshes the cart
            // count.
            case 20:
                Configuration.setProductNum(topGoodscarNumber, AddQuoteActivity.this);
                break;
            case 1:
                Mlog.d("onActivityResult", " onStart  :" + data.getStringExtra("value"));
                addQuoteChanping.setText(data.getStringExtra("value"));
                result.setProductName(data.getStringExtra("value"));
                break;
            case 2:
                addQuoteChandiyaoqiu.setText(data.getStringExtra("value"));
                result.setPlace(data.getStringExtra("value"));
                break;
            case 3:
                addQuotePinpai.setText(data.getStringExtra("value"));
                result.setBrand(data.getStringExtra("value"));
                break;
            case 4:
                addQuoteGuigexinghao.setText(data.getStringExtra("value"));
                result.setModel(data.getStringExtra("value"));
                break;
            case 5:
                addQuoteJiebie.setText(data.getStringExtra("value"));
                result.setProductLevel(data.getStringExtra("value"));
                break;
            // Example: a returned "12.5" shows as "12.5KG" and stores quantity 12, since the cast
            // truncates, with unit KG. Text that is not a number makes parseDouble throw.
            case 6:
                addQuoteKucun.setText(data.getStringExtra("value") + "KG");
                double number = Double.parseDouble(data.getStringExtra("value"));
                result.setQuantity((int) number);
                result.setUnit("KG");
                break;
            case 7:
                addQuoteCangku.setText(data.getStringExtra("value"));
                result.setWarehouse(data.getStringExtra("value"));
                break;
            case 8:
                addQuoteBeizhui.setText(data.getStringExtra("value"));
                result.setRemark(data.getStringExtra("value"));
                break;
            case 9:
                addQuoteJiage.setText(data.getStringExtra("value"));
                // The price is kept as a double without truncation; the same parseDouble rule
                // applies to non-numeric text.
                double price = Double.parseDouble(data.getStringExtra("value"));
                result.setPrice(price);
                break;
            default:
                break;
        }
    }

    @OnClick(R.id.top_back)
    void backLisenter() {
        // Code 20 with no data, matching the hardware back key below, so the caller sees the same
        // result either way.
        setResult(20);
        this.finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The repeat-count check finishes only on the first back event, so holding the key does
        // not finish twice; returning true consumes the key so the default back handling does not
        // run as well.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            setResult(20);
            this.finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
