/*
 * Screen where a user assembles a quote for one purchase request and submits it. onCreate reads
 * the stored login and subu JSON from shared preferences and the purchase details from the
 * launching intent. It builds the list with a header and footer, then asks the server for the
 * quoter's name and phone. Items come back from child screens through onActivityResult and
 * accumulate in list. The footer button joins every item's fields into comma-separated parameters
 * and posts them with the quoter details, which must have loaded first.
 */
package com.sytavel.jandl.baixian.modules.User;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sytavel.jandl.baixian.R;
import com.sytavel.jandl.baixian.base.BaseActivity;
import com.sytavel.jandl.baixian.base.Constant;
import com.sytavel.jandl.baixian.config.Configuration;
import com.sytavel.jandl.baixian.customizedview.CustomProgressDialog;
import com.sytavel.jandl.baixian.entity.LoginResult;
import com.sytavel.jandl.baixian.entity.MyPurchaseListResult;
import com.sytavel.jandl.baixian.entity.QuoteerInfoResult;
import com.sytavel.jandl.baixian.entity.ResgisterResult;
import com.sytavel.jandl.baixian.entity.UserSuBuResult;
import com.sytavel.jandl.baixian.modules.Purchase.MyShoppingCarActivity;
import com.sytavel.jandl.baixian.util.AsyncHttp;
import com.sytavel.jandl.baixian.util.JsonParser;
import com.sytavel.jandl.baixian.util.Mlog;
import com.sytavel.jandl.baixian.util.SharedPreferencesUtils;
import com.sytavel.jandl.baixian.util.ToastUtil;
import com.loopj.android.http.BaseJsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.util.TextUtils;

import java.util.ArrayList;

public class MyPurchaseQuoteActivity extends BaseActivity {

    public static final String MTAG= "MyPurchaseQuoteActivity";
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
    @Bind(R.id.mpq_listview)
    ListView mpqListview;
    /**
     * view and footview hold the list's header and footer, inflated in onCreate and handed to
     * initHeaderView.
     */
    private View view;
    private View footview;
    private LoginResult loginResult;
    /**
     * Created up front so commiteQuote can call getData() on it directly; its data is replaced
     * only by a successful getQuoteerInfo response with code 1.
     */
    private QuoteerInfoResult quoteerInfoResult = new QuoteerInfoResult();
    /**
     * One dialog field is shared by both network calls: each request's onStart replaces it, and
     * that request's handlers cancel whichever dialog it currently holds.
     */
    private CustomProgressDialog dialog = null;
    /**
     * Quote items returned by child screens, in the order they arrived; commiteQuote serialises
     * them in this same order.
     */
    private ArrayList<MyPurchaseListResult.DataEntity> list = new ArrayList<>();

    private String time;
    private String title;
    private TextView headerTitle;
    private TextView headerTime;
    private TextView headerBaojia;
    private TextView headerLianxiren;
    private Button headerJixutianjia;
    private Button headerYiyoutianjia;
    private MyPurchaseQuoteAdapter adapter;
    private String LoginID;
    private Bundle bundle;
    private MyPurchaseListResult.DataEntity result;
    private Button commit;
    private LinearLayout headerBaojiaLayout;
    private LinearLayout headerLianxirenLayout;
    private String provinceID;
    private String cityID;
    private String PurchaseID;
    /**
     * Raw JSON read from preferences in onCreate; it is parsed into userSuBuResult only when the
     * cart button is tapped.
     */
    private String subu;
    private UserSuBuResult userSuBuResult;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_purechase_quote);
        // Inflated with a null parent so they can be attached later as the list's header and
        // footer.
        view = LayoutInflater.from(this).inflate(R.layout.my_purechase_quote_heardview, null);
        footview = LayoutInflater.from(this).inflate(R.layout.my_purechase_quote_footview, null);
        ButterKnife.bind(this);
        loginResult  = JsonParser.json2object(SharedPreferencesUtils.getStringValue(this,"user_info"),LoginResult.class);
        // LoginID stays null when no stored login parses, and getQuoteerInfo below is still called
        // with it.
        if(loginResult!=null){
            LoginID = loginResult.getData().getLoginID();
        }
        subu = SharedPreferencesUtils.getStringValue(this,"user_subu");

        // Missing extras come back as null; title and time are guarded in initHeaderView, while
        // the three IDs are logged and later posted as they are.
        title = getIntent().getStringExtra("title");
        time = getIntent().getStringExtra("time");
        provinceID =getIntent().getStringExtra("ProvinceID");
        cityID =getIntent().getStringExtra("CityID");
        PurchaseID =getIntent().getStringExtra("PurchaseID");
        Mlog.d(MTAG, " provinceID  :" + provinceID);
        Mlog.d(MTAG," cityID  :"+ cityID);
        Mlog.d(MTAG," PurchaseID  :"+ PurchaseID);
        initTopNav();
        // Header and footer are added inside initHeaderView before setAdapter attaches the
        // adapter, the order older ListView versions require. The quoter lookup runs last because
        // its success handler writes into header views found here.
        initHeaderView(view,footview);
        setAdapter();
        getQuoteerInfo(LoginID);

    }

    private void initTopNav() {
        topMenu.setText("");
        topTitle.setText("报价");
        topGoodscarLayout.setVisibility(View.VISIBLE);
        Configuration.setProductNum(topGoodscarNumber,this);

        topMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty subu string counts as not logged in. Otherwise the cart opens only when
                // the parsed BuyerStatus is 1; a null parse result or any other status shows a
                // refusal toast.
                if (subu.length()>0) {
                    userSuBuResult = JsonParser.json2object(subu, UserSuBuResult.class);

                    if (userSuBuResult != null && userSuBuResult.getData().getBuyerStatus() == 1) {
                        Intent intent = new Intent(MyPurchaseQuoteActivity.this, MyShoppingCarActivity.class);
                        // The cart is started for a result so that a returned result code 20
                        // refreshes the cart badge in onActivityResult.
                        startActivityForResult(intent, 500);
                    }else {
                        Toast.makeText(MyPurchaseQuoteActivity.this, "您不是采购商", Toast.LENGTH_SHORT).show();
                    }
                }else {
                    Toast.makeText(MyPurchaseQuoteActivity.this, "请登录", Toast.LENGTH_SHORT).show();
                }

            }
        });

    }

    /**
     * Looks up the header's and footer's child views, attaches both to the list, and wires the
     * add-item and submit buttons. A title or time left null in the intent keeps the layout's
     * default text.
     */
    private void initHeaderView(View Headerview,View footview) {
        headerTitle = Headerview.findViewById(R.id.mpq_headerview_title);
        headerTime = Headerview.findViewById(R.id.mpq_headerview_time);
        headerBaojia = Headerview.findViewById(R.id.mpq_headerview_baojiaren_name);
        headerLianxiren = Headerview.findViewById(R.id.mpq_headerview_lianxiafangshi_number);

        headerBaojiaLayout = Headerview.findViewById(R.id.mpq_headerview_baojiaren_layout);
        headerLianxirenLayout = Headerview.findViewById(R.id.mpq_headerview_lianxiafangshi_layout);

        headerJixutianjia = Headerview.findViewById(R.id.mpq_headerview_jixutianjia_button);
        headerYiyoutianjia = Headerview.findViewById(R.id.mpq_headerview_yiyoutianjia_button);
        commit = footview.findViewById(R.id.mpqf_commit);
        mpqListview.addHeaderView(Headerview);
        mpqListview.addFooterView(footview);

        headerYiyoutianjia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MyPurchaseQuoteActivity.this,AlreadyOwnedQuoteActivity.class);
                // Request codes 120 and 121 are never inspected on return; onActivityResult reacts
                // only to the result code, so both child screens add items the same way.
                startActivityForResult(intent, 120);
            }
        });
        headerJixutianjia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MyPurchaseQuoteActivity.this, AddQuoteActivity.class);
                startActivityForResult(intent, 121);
            }
        });

        commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Submitting needs at least one item; an empty list only shows a toast and sends
                // nothing.
                if(list.size()>0) {
                    commiteQuote();
                }else {
                    ToastUtil.getInstance().showToast(MyPurchaseQuoteActivity.this,"请选择商品");
                }
            }
        });

        if (title != null) {
            headerTitle.setText(title);
        }
        if (time != null) {
            headerTime.setText(time);
        }
    }

    /**
     * Called only after a successful lookup has stored data, so getData() is set here; a null name
     * or phone leaves that header field unchanged.
     */
    private void initInfo() {
        if(quoteerInfoResult.getData().getName()!=null){
            headerBaojia.setText(quoteerInfoResult.getData().getName());
        }
        if(quoteerInfoResult.getData().getTel()!=null){
            headerLianxiren.setText(quoteerInfoResult.getData().getTel());
        }


    }

    /**
     * The adapter is built over list, and onActivityResult calls notifyDataSetChanged after each
     * append so new rows appear.
     */
    private void setAdapter() {
        adapter = new MyPurchaseQuoteAdapter(this,list);
        mpqListview.setAdapter(adapter);
    }

    @OnClick(R.id.top_back)
    void backLisenter(){
        // Sends result code 20, the same code onKeyDown sends, so both ways out look identical to
        // the caller.
        setResult(20);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // result codes 1 and 2 return a selected quote item under "Aready"
        switch (resultCode){
            case 1:
                // Both branches read the extras without a null check, so they rely on the child
                // screen always returning data with an Aready parcelable.
                bundle = data.getExtras();
                result = bundle.getParcelable("Aready");

                // Each returned item is appended as is, so returning the same item twice lists and
                // submits it twice.
                list.add(result);
                adapter.notifyDataSetChanged();
                break;
                case 2:
                bundle = data.getExtras();
                result = bundle.getParcelable("Aready");

                list.add(result);
                adapter.notifyDataSetChanged();
                break;
            // Code 20 comes back from screens such as the cart; only the badge count is reloaded.
            case 20:
                Configuration.setProductNum(topGoodscarNumber,this);
                break;
        }
    }

    /**
     * Returns a new array one slot longer with value at the end and leaves the input untouched;
     * for example, {3, 5} with 7 gives {3, 5, 7}.
     */
    private int[] insertInt(int[] array, int value) {
        int[] array2 = new int[array.length + 1];
        System.arraycopy(array, 0, array2, 0, array.length);
        array2[array.length] = value;
        return array2;
    }
    /**
     * Same append-by-copy as insertInt, for strings: {"a"} with "b" gives {"a", "b"}.
     */
    private String [] insertString(String[] array, String value){
        String[]array2 = new String[array.length +1];
        System.arraycopy(array,0,array2,0,array.length);
        array2[array.length] = value;
        return array2;
    }

    /**
     * Submits every item in list as one quote. Each item field becomes one request parameter whose
     * values are joined with commas in list order, so the i-th entry of every parameter comes from
     * the same item.
     */
    private void commiteQuote() {
        // Without loaded quoter details the method starts another lookup and returns without
        // posting; the user must tap submit again once the details arrive.
        if (quoteerInfoResult.getData() == null) {
            getQuoteerInfo(LoginID);
            return;
        }
        String  ProductClassIDString = null;
        String  ProductNameString = null;
        String  PlaceString = null;
        String  BrandString = null;
        String  ModelString = null;
        String  ProductLevelString = null;
        String  QuantityString = null;
        String  UnitString = null;
        String  PriceString = null;
        String  CurrencyString = null;
        String  WarehouseString = null;
        String  CargoTypeString = null;
        String  RemarkString = null;
        for (int i = 0; i <list.size() ; i++) {

            // The first item seeds each string, with numbers turned into text by appending an
            // empty string, and later items are prefixed by a comma. Two items with quantities 10
            // and 5 give Quantity "10,5", and ProductClassID and Price are built the same way.
            if(i==0){
                ProductClassIDString=list.get(i).getProductClassID()+"";
                ProductNameString=list.get(i).getProductName();
                PlaceString=list.get(i).getPlace();
                BrandString=list.get(i).getBrand();
                ModelString=list.get(i).getModel();
                ProductLevelString=list.get(i).getProductLevel();
                QuantityString=list.get(i).getQuantity()+"";
                UnitString=list.get(i).getUnit();
                PriceString=list.get(i).getPrice()+"";
                CurrencyString=list.get(i).getCurrency();
                WarehouseString=list.get(i).getWarehouse();
                CargoTypeString=list.get(i).getCargoType();
                RemarkString=list.get(i).getRemark();
            }else{
                ProductClassIDString=ProductClassIDString+","+list.get(i).getProductClassID();
                ProductNameString=ProductNameString+","+list.get(i).getProductName();;
                PlaceString=PlaceString+","+list.get(i).getPlace();
                BrandString=BrandString+","+list.get(i).getBrand();
                ModelString=ModelString+","+list.get(i).getModel();
                ProductLevelString=ProductLevelString+","+list.get(i).getProductLevel();
                QuantityString=QuantityString+","+list.get(i).getQuantity();
                UnitString=UnitString+","+list.get(i).getUnit();
                PriceString=PriceString+","+list.get(i).getPrice();
                CurrencyString=CurrencyString+","+list.get(i).getCurrency();
                WarehouseString=WarehouseString+","+list.get(i).getWarehouse();
                CargoTypeString=CargoTypeString+","+list.get(i).getCargoType();
                RemarkString=RemarkString+","+list.get(i).getRemark();
            }
        }
        Mlog.d(MTAG, " Bidder  :" + quoteerInfoResult.getData().getName());
        Mlog.d(MTAG," Mobile  :"+ quoteerInfoResult.getData().getTel());
        Mlog.d(MTAG," provinceID  :"+ provinceID);
        Mlog.d(MTAG," cityID  :"+ cityID);
        Mlog.d(MTAG," PurchaseID  :"+ PurchaseID);
        Mlog.d(MTAG," ProductClassID  :"+ ProductClassIDString);
        Mlog.d(MTAG," ProductName  :"+ ProductNameString);
        Mlog.d(MTAG," Place  :"+ PlaceString);
        Mlog.d(MTAG," Brand  :"+ BrandString);
        Mlog.d(MTAG," Model  :"+ ModelString);
        Mlog.d(MTAG," ProductLevel  :"+ ProductLevelString);
        Mlog.d(MTAG," Quantity  :"+ QuantityString);
        Mlog.d(MTAG," Unit  :"+ UnitString);
        Mlog.d(MTAG," Price  :"+ PriceString);
        Mlog.d(MTAG," Currency  :"+ CurrencyString);
        Mlog.d(MTAG," Warehouse  :"+ WarehouseString);
        Mlog.d(MTAG," CargoType  :"+ CargoTypeString);
        Mlog.d(MTAG," Remark  :"+ RemarkString);

        // sign, time and request_type are the same fixed values getQuoteerInfo sends; action
        // selects the add-quote operation on the server.
        RequestParams params=new RequestParams();
        params.put("sign", Constant.SIGN_VALUE);
        params.put("time", Constant.TIME_VALUE);
        params.put("request_type","app");
        params.put("action","add_appquote3");
        params.put("LoginID",LoginID);
        params.put("Bidder",quoteerInfoResult.getData().getName());
        params.put("Mobile",quoteerInfoResult.getData().getTel());
        params.put("ProvinceID",provinceID);
        params.put("CityID",cityID);
        params.put("PurchaseID",PurchaseID);
        params.put("ProductClassID",ProductClassIDString);
        params.put("ProductName",ProductNameString);
        params.put("Place",PlaceString);
        params.put("Brand",BrandString);
        params.put("Model",ModelString);
        params.put("ProductLevel",ProductLevelString);
        params.put("Quantity",QuantityString);
        params.put("Unit",UnitString);
        params.put("Price",PriceString);
        params.put("Currency",CurrencyString);
        params.put("Warehouse",WarehouseString);
        params.put("CargoType",CargoTypeString);
        params.put("Remark",RemarkString);
        AsyncHttp.post("http://www.produce-trade.example/Site/Ajax/Ajax_Quote.ashx", params, new BaseJsonHttpResponseHandler<ResgisterResult>() {
            @Override
            public void onStart() {
                Mlog.d(MTAG," onStart  :http://www.produce-trade.example/Site/Ajax/Ajax_Supplier.ashx");
                dialog= CustomProgressDialog.show(MyPurchaseQuoteActivity.this, "获取中", false,null);
                super.onStart();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse, ResgisterResult response) {
                Mlog.d(MTAG,"getVerificationCode onSuccess rawJsonResponse:",rawJsonResponse);
                // parseResponse runs before this callback and already cancels the dialog, so the
                // isShowing check keeps this second cancel from acting twice.
                if(dialog.isShowing()){
                    dialog.cancel();
                }
                if(statusCode==200&&response!=null){
                    ToastUtil.getInstance().showToast(MyPurchaseQuoteActivity.this, response.getMsg());
                    // The server's message is shown whatever its code, but only code 1 closes the
                    // screen; any other code keeps the items so the user can retry.
                    if(response.getCode()==1) {
                        finish();
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, String rawJsonData, ResgisterResult errorResponse) {
                if(dialog.isShowing()){
                    dialog.cancel();
                }
                Mlog.d(MTAG,"getVerificationCode onFailure rawJsonData:",rawJsonData);
            }

            @Override
            protected ResgisterResult parseResponse(String rawJsonData, boolean isFailure) throws Throwable {
                if(dialog.isShowing()){
                    dialog.cancel();
                }
                // An empty body parses to null, which the success and failure callbacks then
                // receive as the response.
                return !TextUtils.isEmpty(rawJsonData) ? JsonParser.json2object(rawJsonData,ResgisterResult.class):null;
            }
        });

    }

    /**
     * Fetches the quoter's name and phone for LoginID. On code 1 it copies the data into
     * quoteerInfoResult and fills the header, which is what lets commiteQuote post.
     */
    private void getQuoteerInfo(String LoginID) {
        RequestParams params=new RequestParams();
        params.put("sign", Constant.SIGN_VALUE);
        params.put("time", Constant.TIME_VALUE);
        params.put("request_type","app");
        params.put("action","get_partsupplier");
        params.put("LoginID",LoginID);

        AsyncHttp.post("http://www.produce-trade.example/Site/Ajax/Ajax_Supplier.ashx", params, new BaseJsonHttpResponseHandler<QuoteerInfoResult>() {
            @Override
            public void onStart() {
                Mlog.d(MTAG," onStart  :http://www.produce-trade.example/Site/Ajax/Ajax_Supplier.ashx");
                dialog= CustomProgressDialog.show(MyPurchaseQuoteActivity.this, "获取中", false,null);
                super.onStart();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse, QuoteerInfoResult response) {
                Mlog.d(MTAG,"getVerificationCode onSuccess rawJsonResponse:",rawJsonResponse);
                if(dialog.isShowing()){
                    dialog.cancel();
                }
                if(statusCode==200&&response!=null){
                    // The message is shown unless it equals the server's fixed success text, so a
                    // normal load stays silent while other outcomes are reported.
                    if(!response.getMsg().equals("获取成功！"))
                        ToastUtil.getInstance().showToast(MyPurchaseQuoteActivity.this, response.getMsg());
                    if(response.getCode()==1) {
                        quoteerInfoResult.setData(response.getData());
                        initInfo();

                    }
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, String rawJsonData, QuoteerInfoResult errorResponse) {
                if(dialog.isShowing()){
                    dialog.cancel();
                }
                Mlog.d(MTAG,"getVerificationCode onFailure rawJsonData:",rawJsonData);
                // Unlike the submit request, a failed lookup tells the user with a toast.
                ToastUtil.getInstance().showToast(MyPurchaseQuoteActivity.this,"获取失败");
            }

            @Override
            protected QuoteerInfoResult parseResponse(String rawJsonData, boolean isFailure) throws Throwable {
                if(dialog.isShowing()){
                    dialog.cancel();
                }
                return !TextUtils.isEmpty(rawJsonData) ? JsonParser.json2object(rawJsonData,QuoteerInfoResult.class):null;
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Only the first back-key event, with repeat count 0, is handled here; held-down repeats
        // and every other key fall through to the default handling.
        if (keyCode==KeyEvent.KEYCODE_BACK && event.getRepeatCount()==0) {
            setResult(20);
            finish();

            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
