/*
 * Shows a paged, searchable list that the server returns for the stored login ID, inside a
 * pull-to-refresh layout, and hands a chosen row back to the caller. onCreate reads the stored
 * login and buyer JSON, binds views, attaches the adapter and fetches page one. Search, category
 * choice and pull-down all repeat that first-page fetch through getAlreadOwned, while the layout's
 * load callback requests the next page and appends it. Every result is written into the single
 * myPurchaseListResult the adapter renders, and loadPage and loadPageSize carry paging state
 * between calls. Tapping a row returns it with result code 1, and leaving by back returns 20.
 */
package com.sytavel.jandl.baixian.modules.User;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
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
import com.sytavel.jandl.baixian.entity.LoginResult;
import com.sytavel.jandl.baixian.entity.MyPurchaseListResult;
import com.sytavel.jandl.baixian.entity.UserSuBuResult;
import com.sytavel.jandl.baixian.modules.Home.ui.RefreshLayout;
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

public class AlreadyOwnedQuoteActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, RefreshLayout.OnLoadListener {

    public static final String MTAG = "AlreadyOwnedQuoteActivity";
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
    @Bind(R.id.already_classification)
    TextView alreadyClassification;
    @Bind(R.id.already_edittext)
    EditText alreadyEdittext;
    @Bind(R.id.already_search)
    ImageView alreadySearch;
    @Bind(R.id.already_list)
    ListView alreadyList;
    @Bind(R.id.already_purchase_refresh_widget)
    RefreshLayout alreadyPurchaseRefreshWidget;
    @Bind(R.id.already_layout)
    LinearLayout alreadyLayout;
    /**
     * Shared by both request handlers: each creates it in onStart and cancels it in parseResponse
     * and again in onSuccess or onFailure, and the isShowing check makes the second cancel do
     * nothing.
     */
    private CustomProgressDialog dialog = null;
    private CustomDialog customDialog = null;
    private TypeDialog typeDialog;
    private View headerView;
    private AlreadyOwnedQuoteAdapter adapter;
    private LoginResult loginResult;
    /**
     * Stays null when the stored login JSON does not parse to an object.
     */
    private String LoginID;
    /**
     * Id of the chosen third-level category; when null or empty, no ClassID filter is sent.
     */
    private String classID;
    /**
     * The one list object the adapter was built with. Fetches replace or extend its data rather
     * than the object itself, so notifyDataSetChanged is enough to redraw.
     */
    private MyPurchaseListResult myPurchaseListResult = new MyPurchaseListResult();
    /**
     * Paging state for onLoad: the next load asks for page loadPage + 1 with loadPageSize rows. A
     * successful load raises these by 1 and by 10, and any first-page fetch resets them to 1 and
     * 10.
     */
    private int loadPage = 1;
    private int loadPageSize = 10;
    /**
     * Raw buyer-status JSON read at create time; the cart button parses it on each tap.
     */
    private String subu;
    private UserSuBuResult userSuBuResult;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.already_qwned_quote);
        // The header is inflated without a parent and is added in setAdapter before the adapter is
        // set, which older ListView versions require.
        headerView = LayoutInflater.from(this).inflate(R.layout.purchasefragment_heardview, null);
        // Binding must follow setContentView, because the binder looks up every view in the
        // inflated layout.
        ButterKnife.bind(this);
        String loginjson = SharedPreferencesUtils.getStringValue(this, "user_info");
        loginResult = JsonParser.json2object(loginjson, LoginResult.class);
        if (null != loginResult) {
            LoginID = loginResult.getData().getLoginID();
        }
        subu = SharedPreferencesUtils.getStringValue(this, "user_subu");
        initTopNav();
        setAdapter();
        // Initial load: page 1 with ten rows, showing the progress dialog and replacing the list
        // rather than appending to it.
        getAlreadOwned(1, 10, true, false);
    }


    private void initTopNav() {
        topMenu.setText("");
        topTitle.setText("报价");
        topGoodscarLayout.setVisibility(View.VISIBLE);
        // Fills the cart count badge; onActivityResult repeats this when result code 20 comes
        // back.
        Configuration.setProductNum(topGoodscarNumber, this);
        topMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // An empty stored string is treated as not logged in. Otherwise the cart opens only
               // when the parsed buyer status equals 1, and the result it returns reaches
               // onActivityResult.
               if (subu.length()>0){
                   userSuBuResult = JsonParser.json2object(subu, UserSuBuResult.class);
                   if (userSuBuResult!=null && userSuBuResult.getData().getBuyerStatus()==1){
                       Intent intent = new Intent(AlreadyOwnedQuoteActivity.this, MyShoppingCarActivity.class);
                       startActivityForResult(intent,500);
                   }else {
                       Toast.makeText(AlreadyOwnedQuoteActivity.this, "您不是采购商", Toast.LENGTH_SHORT).show();
                   }

               }else {
                   Toast.makeText(AlreadyOwnedQuoteActivity.this,"请登录",Toast.LENGTH_SHORT).show();
               }
            }
        });

        // The activity serves both as the pull-down listener (onRefresh) and as the load-more
        // listener (onLoad).
        alreadyPurchaseRefreshWidget.setOnRefreshListener(this);
        alreadyPurchaseRefreshWidget.setOnLoadListener(this);
    }

    private void setAdapter() {
        adapter = new AlreadyOwnedQuoteAdapter(this, myPurchaseListResult);
        adapter.onItemCheckLisenter(new JiaRuBaoJiaDan());
        alreadyList.addHeaderView(headerView);
        alreadyList.setAdapter(adapter);
    }

    @OnClick(R.id.top_back)
    void backLisenter() {
        // Result code 20 is also what onKeyDown sends for the back key, so a caller gets the same
        // result from either route.
        setResult(20);
        finish();
    }

    @OnClick(R.id.already_search)
    void searchLisenter() {
        // getAlreadOwned re-reads the edit text, so a search always restarts from page 1 with the
        // current keyword and category.
        getAlreadOwned(1, 10, true, false);

    }

    @OnClick(R.id.already_classification)
    void classLisenter() {
        getClassoficetion();
    }

    /**
     * Fetches the full category tree and shows it in a TypeDialog, but only when the response code
     * is 1. The dialog's dismiss listener sets the category filter and then reloads page 1.
     */
    private void getClassoficetion() {
        RequestParams params = new RequestParams();
        params.put("sign", Constant.SIGN_VALUE);
        params.put("time", Constant.TIME_VALUE);
        params.put("request_type", "app");
        params.put("action", "getAllClass");//获取全部分类
        params.put("ConfigId", "1");

        AsyncHttp.post("http://www.market.example/Site/Ajax/Ajax_ProductClass.ashx", params, new BaseJsonHttpResponseHandler<TypeResult>() {
            @Override
            public void onStart() {
                Mlog.d(MTAG, " onStart  :http://www.market.example/Site/Ajax/Ajax_ProductClass.ashx");
                dialog = CustomProgressDialog.show(AlreadyOwnedQuoteActivity.this, "获取中", false, null);
                super.onStart();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse, final TypeResult response) {
                Mlog.d(MTAG, "getVerificationCode onSuccess rawJsonResponse:", rawJsonResponse);
                if (dialog.isShowing()) {
                    dialog.cancel();
                }
                if (response != null) {
                    if (response.getCode() == 1) {
                        // Selection is not handled through this click listener. It is read from
                        // TypeResult's static name fields when the popup is dismissed.
                        typeDialog = new TypeDialog(AlreadyOwnedQuoteActivity.this, response.getData(), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                            }
                        }, true);
                        typeDialog.setOnDismissListener(new PopupWindow.OnDismissListener() {
                            @Override
                            public void onDismiss() {

                                // A cancelled dialog clears the filter and restores the label.
                                // Otherwise the three chosen level names are mapped back to ids,
                                // each through the level above it, and the third-level id becomes
                                // classID.
                                boolean cancel = TypeDialog.isCancel();
                                if (cancel) {
                                    classID = "";
                                    alreadyClassification.setText("分类");
                                } else {
                                    TypeResult.typeId1 = TypeResult.getC1ListId(TypeResult.typeName1, response.getData());
                                    TypeResult.typeId2 = TypeResult.getC2ListId(TypeResult.typeId1, TypeResult.typeName2, response.getData());
                                    TypeResult.typeId3 = TypeResult.getC3ListId(TypeResult.typeId1, TypeResult.typeId2, response.getData(), TypeResult.typeName3);
                                    classID = TypeResult.typeId3 + "";
                                    alreadyClassification.setText(TypeResult.typeName3);
                                }
                                getAlreadOwned(1, 10, true, false);
                            }
                        });//弹出框关闭监听
                        typeDialog.showAtLocation(alreadyLayout, Gravity.CENTER, 0, 0);
                    }

                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, String rawJsonData,
                                  TypeResult errorResponse) {
                if (dialog.isShowing()) {
                    dialog.cancel();
                }
                Mlog.d(MTAG, "getVerificationCode onFailure rawJsonData:", rawJsonData);
            }

            @Override
            protected TypeResult parseResponse(String rawJsonData, boolean isFailure) throws Throwable {
                // Parsing also closes the dialog, and a blank body yields null, which onSuccess
                // skips.
                if (dialog.isShowing()) {
                    dialog.cancel();
                }
                if (!TextUtils.isEmpty(rawJsonData)) {
                    return JsonParser.json2object(rawJsonData, TypeResult.class);
                }
                return null;
            }
        });
    }

    /**
     * Posts one list request and merges the result into myPurchaseListResult. IsShowDialog chooses
     * between the blocking progress dialog and the widget's own spinner. IsLoad chooses between
     * appending with advancing paging and replacing the list with reset paging.
     */
    private void getAlreadOwned(int page, final int pageSize, final boolean IsShowDialog, final boolean IsLoad) {
        String ClassID = classID;
        // The keyword and classID are read as the request is built, so later edits do not change a
        // request already sent.
        String keyName = alreadyEdittext.getText().toString();

        RequestParams params = new RequestParams();
        params.put("sign", Constant.SIGN_VALUE);
        params.put("time", Constant.TIME_VALUE);
        params.put("request_type", "app");
        params.put("action", "searchMyProList");//我已拥有列表
        params.put("LoginID", LoginID);
        params.put("pageSize", pageSize);
        params.put("page", page);
        // An empty category or keyword is left out of the request entirely, so no filter is sent
        // for it.
        if (null != classID && classID.length() > 0) {
            params.put("ClassID", ClassID);
        }
        if (null != keyName && keyName.length() > 0) {
            params.put("keyName", keyName);
        }
        AsyncHttp.post("http://www.market.example/Site/Ajax/Ajax_Product.ashx", params, new BaseJsonHttpResponseHandler<MyPurchaseListResult>() {
            @Override
            public void onStart() {
                Mlog.d(MTAG, " onStart  :http://www.market.example/Site/Ajax/Ajax_Product.ashx");
                if (IsShowDialog) {
                    dialog = CustomProgressDialog.show(AlreadyOwnedQuoteActivity.this, "获取中", false, null);
                }
                super.onStart();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse, final MyPurchaseListResult response) {
                Mlog.d(MTAG, "getVerificationCode onSuccess rawJsonResponse:", rawJsonResponse);
                if (dialog.isShowing()) {
                    dialog.cancel();
                }
                // Calls made without the dialog come from the widget's refresh or load callbacks,
                // so its spinner is stopped here.
                if (!IsShowDialog) {
                    alreadyPurchaseRefreshWidget.setRefreshing(false);
                }
                // Load-more path: the paging counters advance before the response is checked.
                // Traced from a fresh list, onLoad asks for page 2 with size 10. Here loadPage
                // becomes 2 and loadPageSize becomes 20, so the rows are appended, and the next
                // onLoad asks for page 3 with size 20.
                if (IsLoad) {
                    loadPage++;
                    loadPageSize = loadPageSize + 10;
                    alreadyPurchaseRefreshWidget.setLoading(false);
                    if (statusCode == 200 && response != null) {
                        // Only messages other than the fixed success and no-data texts are shown
                        // as a toast.
                        if (!response.getMsg().equals("获取成功") && !response.getMsg().equals("暂无数据")) {
                            ToastUtil.getInstance().showToast(AlreadyOwnedQuoteActivity.this, response.getMsg());
                        }
                        if (response.getCode() == 1) {
                            if (response.getData() != null) {
                                if (loadPage > 1) {
                                    for (int i = 0; i < response.getData().size(); i++) {
                                        myPurchaseListResult.getData().add(response.getData().get(i));
                                    }
                                } else
                                    myPurchaseListResult.setData(response.getData());
                                adapter.notifyDataSetChanged();
                            }
                        }
                    }
                } else {

                    // Replace path (initial load, search, category or pull-down): paging resets to
                    // 1 and 10. The list is replaced only when the response carries an allcount
                    // value.
                    loadPage = 1;
                    loadPageSize = 10;
                    if (statusCode == 200 && response != null) {
                        if (!response.getMsg().equals("获取成功") && !response.getMsg().equals("暂无数据")) {
                            ToastUtil.getInstance().showToast(AlreadyOwnedQuoteActivity.this, response.getMsg());
                        }
                        if (response.getCode() == 1) {
                            if (response.getAllcount() != null) {
                                myPurchaseListResult.setData(response.getData());
                                adapter.notifyDataSetChanged();
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, String rawJsonData,
                                  MyPurchaseListResult errorResponse) {
                if (dialog.isShowing()) {
                    dialog.cancel();
                }
                Mlog.d(MTAG, "getVerificationCode onFailure rawJsonData:", rawJsonData);
                // Failure leaves the current rows and paging counters unchanged.
                ToastUtil.getInstance().showToast(AlreadyOwnedQuoteActivity.this, "获取失败");
            }

            @Override
            protected MyPurchaseListResult parseResponse(String rawJsonData, boolean isFailure) throws Throwable {
                if (dialog.isShowing()) {
                    dialog.cancel();
                }
                if (!TextUtils.isEmpty(rawJsonData)) {
                    return JsonParser.json2object(rawJsonData, MyPurchaseListResult.class);
                }
                return null;
            }
        });

    }

    @Override
    public void onRefresh() {
        getAlreadOwned(1, 10, false, false);
    }

    @Override
    public void onLoad() {
        // Asks for the page after loadPage with the current loadPageSize; the worked trace is in
        // onSuccess.
        getAlreadOwned(loadPage + 1, loadPageSize, false, true);
    }

    /**
     * Returns the tapped row to the caller. The item at position in the shared list is cast to
     * Parcelable and stored under the key Aready, then sent with result code 1 before the activity
     * finishes. The Intent's target class is only passed to setResult.
     */
    class JiaRuBaoJiaDan implements AlreadyOwnedQuoteAdapter.ItemCheck {
        @Override
        public void item_check(int position) {
            Intent intent = new Intent(AlreadyOwnedQuoteActivity.this, MyPurchaseQuoteActivity.class);
            Bundle bundle = new Bundle();
            bundle.putParcelable("Aready", (Parcelable) myPurchaseListResult.getData().get(position));
            intent.putExtras(bundle);
            setResult(1, intent);
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 20 is handled, by refreshing the cart badge; the request code is not
        // checked.
        switch (resultCode) {
            case 20:
                Configuration.setProductNum(topGoodscarNumber, this);
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The first back press (repeat count 0) finishes with result 20 and consumes the event;
        // repeats and other keys go to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            setResult(20);
            finish();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

}
