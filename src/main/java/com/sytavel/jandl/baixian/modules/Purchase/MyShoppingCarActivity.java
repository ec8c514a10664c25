/*
 * Shows the logged-in user's shopping cart as an expandable list grouped by store, with a footer
 * that holds the select-all box, the total price and the checkout button. onCreate reads the login
 * ID from stored user info and requests the cart. The response fills list, builds a MyCartAdapter,
 * expands every group and sets the select-all state and the totals. Select-all, clear-cart and
 * cart loading all post to the same cart endpoint with a different action value, and each shows a
 * progress dialog while it runs. The footer views and the login ID are static fields, which is
 * what lets the static setAllPrice write the total.
 */
package com.sytavel.jandl.baixian.modules.Purchase;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sytavel.jandl.baixian.R;
import com.sytavel.jandl.baixian.base.BaseActivity;
import com.sytavel.jandl.baixian.base.Constant;
import com.sytavel.jandl.baixian.config.Configuration;
import com.sytavel.jandl.baixian.customizedview.CustomProgressDialog;
import com.sytavel.jandl.baixian.entity.LoginResult;
import com.sytavel.jandl.baixian.modules.Purchase.adapter.MyCartAdapter;
import com.sytavel.jandl.baixian.modules.Purchase.model.CarListItem;
import com.sytavel.jandl.baixian.modules.Purchase.model.CarListResult;
import com.sytavel.jandl.baixian.modules.Purchase.model.CarShop;
import com.sytavel.jandl.baixian.util.AsyncHttp;
import com.sytavel.jandl.baixian.util.JsonParser;
import com.sytavel.jandl.baixian.util.Mlog;
import com.sytavel.jandl.baixian.util.SharedPreferencesUtils;
import com.sytavel.jandl.baixian.util.ToastUtil;
import com.loopj.android.http.BaseJsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.util.TextUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class MyShoppingCarActivity extends BaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    @Bind(R.id.top_title_1)
    TextView topTitle1;
    @Bind(R.id.top_back_1)
    ImageView topBack1;
    @Bind(R.id.top_menu_1)
    TextView topMenu1;
    @Bind(R.id.top_more_1)
    TextView topMore1;
    /**
     * Found in the inflated footer by initView; setAllPrice writes the formatted total into it.
     */
    public static TextView tvAllPrice;
    public static CheckBox cbAllGoods;
    public static Button btnBalance;
    public static ExpandableListView exListView;
    /**
     * Replaced by a new adapter on every successful cart load; selection changes pass new data to
     * it through updataList instead.
     */
    public static MyCartAdapter listAdapter = null;//暂时只对一级list做adapter处理
    public View top_navigation_1;

    /**
     * Store groups from the carList response, each carrying its cart entries in getProList. It is
     * null until a load succeeds.
     */
    public List<CarListItem> list = null;//购物车数据
    /**
     * Shared by all three requests: each onStart assigns a new dialog here, and the callbacks
     * cancel whichever dialog is current.
     */
    public CustomProgressDialog lodinDialog = null;
    /**
     * Per-currency running totals. Each successful cart load adds to them, and they are then
     * passed to setAllPrice.
     */
    public BigDecimal RMBNumber = new BigDecimal(0);
    public BigDecimal USDNumber = new BigDecimal(0);
    /**
     * onCreate leaves this unchanged when the stored user info has no login data. Because the
     * field is static, it may then hold null or a value from an earlier instance.
     */
    public static String loginId;
    /**
     * Footer layout with the total, select-all and checkout controls. It is attached to the list
     * after a cart load and detached after the cart is cleared.
     */
    public static View view;
    int height;
    private LoginResult loginResult;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_shopping_car);
        //获取窗口尺寸
        DisplayMetrics metric = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metric);
        int width = metric.widthPixels;     // 屏幕宽度（像素）
        height = metric.heightPixels;   // 屏幕高度（像素）
        float density = metric.density;      // 屏幕密度（0.75 / 1.0 / 1.5）
        int densityDpi = metric.densityDpi;  // 屏幕密度DPI（120 / 160 / 240）
        // Bound after setContentView so the title-bar IDs resolve against the inflated layout.
        ButterKnife.bind(this);
        // User info is stored as a JSON string under "user_info". Parsing it yields the login ID
        // that every cart request sends.
        loginResult = JsonParser.json2object(SharedPreferencesUtils.getStringValue(this, "user_info"), LoginResult.class);
        if (loginResult != null && loginResult.getData() != null){
            loginId = loginResult.getData().getLoginID();
        }
        initView();
        // Runs after initView because the response callbacks use exListView, cbAllGoods and
        // tvAllPrice, which initView looks up.
        getCartList(loginId);
    }

    private void initView() {
        /** 底部*/
        view = LayoutInflater.from(this).inflate(R.layout.footview_shopping, null);

        //标题
        topTitle1.setText(R.string.my_shopping_car);
        //更多
        topMore1.setText(R.string.clear_text);
        topMore1.setBackgroundResource(R.drawable.shoping_car_bg_select);
        topMore1.setOnClickListener(this);
        //底部
        tvAllPrice = view.findViewById(R.id.tv_all_price);
        cbAllGoods = view.findViewById(R.id.cb_all_goods);
        btnBalance = view.findViewById(R.id.btn_balance);
        exListView = findViewById(R.id.ex_listView);
        // A click listener rather than a checked-change listener, so a request fires only when the
        // user taps. It does not fire when the load callback calls setChecked.
        cbAllGoods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // CompoundButton toggles before it calls the click listener, so isChecked already
                // holds the new state. Checked means select every entry, and unchecked means
                // deselect every entry.
                boolean isCheckSelect = cbAllGoods.isChecked();
                if (isCheckSelect){
                    List<String> listId = new ArrayList<>();
                    // Collects every cart ID across all stores whatever its current state, because
                    // the request sets one state for all of them.
                    for (CarListItem storeItem : list) {
                        List<CarShop> storeGoodsItems = storeItem.getProList();
                        for (CarShop carShop : storeGoodsItems) {
                            listId.add(""+carShop.getCartID());
                        }
                    }
                    // List.toString gives "[12, 34, 56]". Stripping the brackets and spaces yields
                    // "12,34,56" for the CartIDS parameter, and an empty cart yields "".
                    String strListId = listId.toString().replaceAll("[\\]\\[]", "").replace(" ", "");
                    updateSelectCartList(loginId,1,strListId);
                }else {
                    List<String> listId = new ArrayList<>();
                    for (CarListItem storeItem : list) {
                        List<CarShop> storeGoodsItems = storeItem.getProList();
                        for (CarShop carShop : storeGoodsItems) {
                            listId.add(""+carShop.getCartID());
                        }
                    }
                    String strListId = listId.toString().replaceAll("[\\]\\[]", "").replace(" ", "");
                    updateSelectCartList(loginId,0,strListId);
                }
            }
        });
        btnBalance.setOnClickListener(this);

        // 屏蔽一级列表展开收缩事件响应
        exListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                return true;
            }
        });

        //二级列表点击事件不做拦截
        exListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                return false;
            }
        });
    }

    /**
     * Formats the two currency sums: both zero shows "0", and when only one is zero the other
     * shows with its symbol. When both are non-zero they are joined, so 12.50 RMB and 3 USD give
     * "￥12.50+$3". signum compares by value, so 0.00 counts as zero.
     */
    public static void setAllPrice(BigDecimal RMBNumber,BigDecimal USDNumber) {
        if (RMBNumber.signum() == 0 && USDNumber.signum() == 0){
            tvAllPrice.setText("0");
        }else if (RMBNumber.signum() == 0){
            tvAllPrice.setText("$" + USDNumber.toPlainString());
        }else if (USDNumber.signum() == 0){
            tvAllPrice.setText("￥" + RMBNumber.toPlainString());
        }else {
            tvAllPrice.setText("￥" + RMBNumber.toPlainString()+ "+$" + USDNumber.toPlainString());
        }
    }

    /**
     * The generated ViewBinder also binds this to the back arrow's click.
     */
    @OnClick(R.id.top_back_1)
    void backLisenter() {

        if (list != null && list.size() > 0){
            list.clear();
        }
        // Result code 20 is also set by the back key and by onActivityResult when checkout returns
        // 12.
        setResult(20);
        finish();

    }


    private void initAdapter() {
        listAdapter = new MyCartAdapter(this, list);
        exListView.setAdapter(listAdapter);

    }


    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {


        if (buttonView == cbAllGoods) {
            if (isChecked) {
                List<String> listId = new ArrayList<>();
                for (CarListItem storeItem : list) {
                    List<CarShop> storeGoodsItems = storeItem.getProList();
                    for (CarShop carShop : storeGoodsItems) {
                        listId.add(""+carShop.getCartID());
                    }
                }
                String strListId = listId.toString().replaceAll("[\\]\\[]", "").replace(" ", "");
                updateSelectCartList(loginId,1,strListId);
            } else {
                List<String> listId = new ArrayList<>();
                for (CarListItem storeItem : list) {
                    List<CarShop> storeGoodsItems = storeItem.getProList();
                    for (CarShop carShop : storeGoodsItems) {
                        listId.add(""+carShop.getCartID());
                    }
                }
                String strListId = listId.toString().replaceAll("[\\]\\[]", "").replace(" ", "");
                updateSelectCartList(loginId,0,strListId);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_balance://结算
                // Checkout proceeds when at least one entry in MyCartAdapter's static list has
                // IsSelectOrder 1. The check reads the adapter's list, not this activity's list.
                // break leaves only the inner loop, but nothing later resets isFlag once it is
                // true.
                boolean isFlag = false;
                for (int i=0;i<MyCartAdapter.list.size();i++){
                    for (int j=0;j<MyCartAdapter.list.get(i).getProList().size();j++){
                        if (MyCartAdapter.list.get(i).getProList().get(j).getIsSelectOrder() == 1){
                            isFlag = true;
                            break;
                        }
                    }
                }

                if (isFlag) {
                    Intent intent = new Intent(this,GoodsClearingActivity.class);
                    // Request code 500. onActivityResult checks only the result code and ignores
                    // the request code.
                    startActivityForResult(intent,500);
                }else {
                    ToastUtil.getInstance().showToast(this,"请选择商品结算");
                }
                break;
            case R.id.top_more_1:
                // The title-bar clear button deletes the whole cart on the server, with no
                // confirmation step.
                removeCartList(loginId);
                break;
        }
    }

    /**
     * 获取商品list
     * @param loginId
     */
    private void getCartList(String loginId){
        Mlog.d("MyShoppingCarActivity", " click login...");
        RequestParams params = new RequestParams();
        // Every cart call sends the same sign, time and request_type fields, plus an action naming
        // the operation; "carList" fetches the cart.
        params.put("sign", Constant.SIGN_VALUE);
        params.put("time", Constant.TIME_VALUE);
        params.put("request_type", "app");
        params.put("action", "carList");
        params.put("LoginID",loginId);
        AsyncHttp.post("http://www.shop.example/Site/Ajax/Ajax_Cart.ashx", params,new BaseJsonHttpResponseHandler<CarListResult>() {

            @Override
            public void onStart() {
                // onStart runs before the request is sent, so the dialog exists by the time any
                // callback checks lodinDialog.isShowing.
                lodinDialog = CustomProgressDialog.show(MyShoppingCarActivity.this, "发送请求中...", false, null);
                Mlog.d("MyShoppingCarActivity", " onStart  :http://www.shop.example/Site/Ajax/Ajax_Cart.ashx");
                super.onStart();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse, CarListResult response) {
                Mlog.d("MyShoppingCarActivity", " onSuccess statusCode :" + statusCode);
                Mlog.d("MyShoppingCarActivity", " onSuccess rawJsonResponse :" + rawJsonResponse);
                // parseResponse runs before this callback and may already have cancelled the
                // dialog; the isShowing check skips a second cancel.
                if (lodinDialog.isShowing()) {
                    lodinDialog.cancel();
                }
                // A status other than 200 or a null parse result ends here, with no message shown.
                if (statusCode == 200 && response != null) {
                    if (response.getCode() == 1) {
                        if (list != null){
                            list.clear();
                        }
                        list = response.getData();
                        if (list != null){
                            listAdapter = new MyCartAdapter(MyShoppingCarActivity.this, list);
                            exListView.setAdapter(listAdapter);
                            exListView.addFooterView(view);
                            // Expands every store group; together with the group-click handler,
                            // this keeps all entries visible.
                            for(int i=0; i<listAdapter.getGroupCount(); i++){  //列表展开显示
                                exListView.expandGroup(i);
                            }
                            //初始化全选状态
                            boolean isInitSelect = false;
                            // The select-all box starts checked only when every entry in every
                            // store has IsSelectOrder 1. The first unselected entry breaks out of
                            // both loops with false. For example, stores with entries [1,1] and
                            // [1,0] give false. An empty cart also gives false, since isInitSelect
                            // starts false.
                            outer:
                            for (CarListItem storeItem : list) {
                                List<CarShop> storeGoodsItems = storeItem.getProList();
                                for (CarShop carShop : storeGoodsItems) {
                                    if (carShop.getIsSelectOrder() == 1){
                                        isInitSelect = true;
                                    }else {
                                        isInitSelect = false;
                                        break outer;
                                    }
                                }
                            }
                            // setChecked does not trigger the footer's click listener, so syncing
                            // the box here sends no request.
                            cbAllGoods.setChecked(isInitSelect);
                            for (CarListItem storeItem : list) {
                                // Adds each store's per-currency subtotal to the running fields.
                                // BigDecimal.add throws on null, so both money values must be
                                // present.
                                RMBNumber = RMBNumber.add(storeItem.getRMBMoney());
                                USDNumber = USDNumber.add(storeItem.getUSDMoney());
                            }
                            setAllPrice(RMBNumber,USDNumber);
                        } else {
                            // A code of 1 with no data is treated as an empty cart.
                            ToastUtil.getInstance().showToast(MyShoppingCarActivity.this,"购物车暂无商品!");
                        }
                    } else {
                        ToastUtil.getInstance().showToast(MyShoppingCarActivity.this,"获取失败!");
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, String rawJsonData, CarListResult errorResponse) {
                Mlog.d("MyShoppingCarActivity", " onFailure statusCode :" + statusCode);
                Mlog.d("MyShoppingCarActivity", " onFailure rawJsonResponse :" + rawJsonData);
                // A failure only closes the dialog; the list keeps its previous contents and no
                // message is shown.
                if (lodinDialog.isShowing()) {
                    lodinDialog.cancel();
                }
            }

            @Override
            protected CarListResult parseResponse(String rawJsonData, boolean isFailure)
                    throws Throwable {
                Mlog.d("MyShoppingCarActivity", "parseResponse  rawJsonResponse :" + rawJsonData);
                Mlog.d("MyShoppingCarActivity", "parseResponse  isFailure :" + isFailure);
                if (lodinDialog.isShowing()) {
                    lodinDialog.cancel();
                }
                // An empty body gives null, which onSuccess treats as no response; any other body
                // is mapped to CarListResult. This also runs for error bodies (isFailure true),
                // and its result then arrives as errorResponse.
                return !TextUtils.isEmpty(rawJsonData) ? JsonParser.json2object(rawJsonData, CarListResult.class) : null;
            }

        });
    }

    /**
     * 清除所有商品接口
     * @param loginId
     */
    private void removeCartList(String loginId){
        Mlog.d("MyShoppingCarActivity", " click login...");
        RequestParams params = new RequestParams();
        params.put("sign", Constant.SIGN_VALUE);
        params.put("time", Constant.TIME_VALUE);
        params.put("request_type", "app");
        // "delall" asks the server to remove every entry for this login.
        params.put("action", "delall");
        params.put("LoginID",loginId);
        AsyncHttp.post("http://www.shop.example/Site/Ajax/Ajax_Cart.ashx", params,new BaseJsonHttpResponseHandler<CarListResult>() {

            @Override
            public void onStart() {
                lodinDialog = CustomProgressDialog.show(MyShoppingCarActivity.this, "发送请求中...", false, null);
                Mlog.d("MyShoppingCarActivity", " onStart  :http://www.shop.example/Site/Ajax/Ajax_Cart.ashx");
                super.onStart();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse, CarListResult response) {
                Mlog.d("MyShoppingCarActivity", " onSuccess statusCode :" + statusCode);
                Mlog.d("MyShoppingCarActivity", " onSuccess rawJsonResponse :" + rawJsonResponse);
                if (lodinDialog.isShowing()) {
                    lodinDialog.cancel();
                }
                if (statusCode == 200 && response != null) {
                    if (response.getCode() == 1) {
                        // Resets the in-memory product count and saves the count the server
                        // returns under "CarProudctNum".
                        Configuration.ProductNum = 0;
                        // The list is hidden rather than refilled after the cart is cleared.
                        exListView.setVisibility(View.GONE);
                        SharedPreferencesUtils.setIntValue(MyShoppingCarActivity.this, "CarProudctNum",response.getCarProudctNum());
                        // Runs only when a cart had been loaded: it empties this list and both of
                        // MyCartAdapter's static lists, refreshes the adapter and detaches the
                        // footer. When list is null, only the count update and the hiding take
                        // place.
                        if (list != null){
                            list.clear();
                            MyCartAdapter.lists.clear();
                            MyCartAdapter.list.clear();
                            listAdapter.notifyDataSetChanged();
                            exListView.removeFooterView(view);
                        }
                    } else {
                        ToastUtil.getInstance().showToast(MyShoppingCarActivity.this,"获取失败!");
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, String rawJsonData, CarListResult errorResponse) {
                Mlog.d("MyShoppingCarActivity", " onFailure statusCode :" + statusCode);
                Mlog.d("MyShoppingCarActivity", " onFailure rawJsonResponse :" + rawJsonData);
                if (lodinDialog.isShowing()) {
                    lodinDialog.cancel();
                }
            }

            @Override
            protected CarListResult parseResponse(String rawJsonData, boolean isFailure)
                    throws Throwable {
                Mlog.d("MyShoppingCarActivity", "parseResponse  rawJsonResponse :" + rawJsonData);
                Mlog.d("MyShoppingCarActivity", "parseResponse  isFailure :" + isFailure);
                if (lodinDialog.isShowing()) {
                    lodinDialog.cancel();
                }
                return !TextUtils.isEmpty(rawJsonData) ? JsonParser.json2object(rawJsonData, CarListResult.class) : null;
            }

        });
    }


    /**
     * Asks the server to set IsSelectOrder (1 select, 0 deselect) for the comma-separated cart
     * IDs, then mirrors that state in the local data. isSelectOrder is final because the anonymous
     * handler reads it.
     */
    private void updateSelectCartList(String loginId,final int isSelectOrder,String cartIDS){
        Mlog.d("MyShoppingCarActivity", " click login...");
        RequestParams params = new RequestParams();
        params.put("sign", Constant.SIGN_VALUE);
        params.put("time", Constant.TIME_VALUE);
        params.put("request_type", "app");
        // "appupdateselect" is the action name the endpoint uses for changing the selection state.
        params.put("action", "appupdateselect");
        params.put("LoginID", loginId);
        params.put("IsSelectOrder",isSelectOrder);
        params.put("CartIDS",cartIDS);
        System.out.println("params===="+params.toString());
        AsyncHttp.post("http://www.shop.example/Site/Ajax/Ajax_Cart.ashx", params,new BaseJsonHttpResponseHandler<CarListResult>() {

            @Override
            public void onStart() {
                lodinDialog = CustomProgressDialog.show(MyShoppingCarActivity.this, "发送请求中...", false, null);
                Mlog.d("MyShoppingCarActivity", " onStart  :http://www.shop.example/Site/Ajax/Ajax_Cart.ashx");
                super.onStart();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse, CarListResult response) {
                Mlog.d("MyShoppingCarActivity", " onSuccess statusCode :" + statusCode);
                Mlog.d("MyShoppingCarActivity", " onSuccess rawJsonResponse :" + rawJsonResponse);
                if (lodinDialog.isShowing()) {
                    lodinDialog.cancel();
                }
                if (statusCode == 200 && response != null) {
                    if (response.getCode() == 1) {
                        response.getData();
                        //遍历list 更新IsSelectOrder
                        for (int i=0;i<list.size();i++){
                            for (int j=0;j<list.get(i).getProList().size();j++){
                                list.get(i).getProList().get(j).setIsSelectOrder(isSelectOrder);
                            }
                        }
                        // Empties MyCartAdapter's static lists before updataList hands the adapter
                        // the server's data.
                        if (MyCartAdapter.lists != null){
                            MyCartAdapter.lists.clear();
                            MyCartAdapter.list.clear();
                        }
                        //按返回数据更新价格
                        BigDecimal RMBNumber = new BigDecimal(0);
                        BigDecimal USDNumber = new BigDecimal(0);
                        // Totals come from the response's store subtotals, not from the local list
                        // updated above.
                        for (CarListItem storeItem : response.getData()) {
                            RMBNumber = RMBNumber.add(storeItem.getRMBMoney());
                            USDNumber = USDNumber.add(storeItem.getUSDMoney());
                        }
                        setAllPrice(RMBNumber,USDNumber);
                        listAdapter.updataList(response.getData());
                    } else {
                        ToastUtil.getInstance().showToast(MyShoppingCarActivity.this,"获取失败!");
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, String rawJsonData, CarListResult errorResponse) {
                Mlog.d("MyShoppingCarActivity", " onFailure statusCode :" + statusCode);
                Mlog.d("MyShoppingCarActivity", " onFailure rawJsonResponse :" + rawJsonData);
                if (lodinDialog.isShowing()) {
                    lodinDialog.cancel();
                }
            }

            @Override
            protected CarListResult parseResponse(String rawJsonData, boolean isFailure)
                    throws Throwable {
                Mlog.d("MyShoppingCarActivity", "parseResponse  rawJsonResponse :" + rawJsonData);
                Mlog.d("MyShoppingCarActivity", "parseResponse  isFailure :" + isFailure);
                if (lodinDialog.isShowing()) {
                    lodinDialog.cancel();
                }
                return !TextUtils.isEmpty(rawJsonData) ? JsonParser.json2object(rawJsonData, CarListResult.class) : null;
            }

        });
    }




    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only result code 12 is handled: it closes this screen with result 20. Any other code
        // leaves the cart screen open.
        switch (resultCode){
            case 12:
                setResult(20);
                finish();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // The back key empties the local list and sets result 20. Returning super.onKeyDown keeps
        // the default back behaviour, which finishes the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (list != null && list.size() > 0){
                list.clear();
            }
            setResult(20);
        }
        return super.onKeyDown(keyCode, event);
    }
}
