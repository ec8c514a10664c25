/*
 * Renders the goods of one cart group as list rows and pushes checkbox changes straight to the
 * server. Each row shows the level, the price with a currency sign, the model and the quantity
 * from a CarShop, and its checkbox starts from the item's IsSelectOrder flag. Ticking or clearing
 * a box posts the new flag for that cart ID, using the login id from MyShoppingCarActivity. The
 * reply only produces a toast and never changes the local list. A tap on the quantity opens an
 * input dialog built on the static AlertDialog.Builder field.
 */
package com.sytavel.jandl.baixian.modules.Purchase.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.sytavel.jandl.baixian.R;
import com.sytavel.jandl.baixian.base.Constant;
import com.sytavel.jandl.baixian.customizedview.CustomProgressDialog;
import com.sytavel.jandl.baixian.modules.Purchase.MyShoppingCarActivity;
import com.sytavel.jandl.baixian.modules.Purchase.model.CarListResult;
import com.sytavel.jandl.baixian.modules.Purchase.model.CarShop;
import com.sytavel.jandl.baixian.util.AsyncHttp;
import com.sytavel.jandl.baixian.util.JsonParser;
import com.sytavel.jandl.baixian.util.Mlog;
import com.sytavel.jandl.baixian.util.ToastUtil;
import com.loopj.android.http.BaseJsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.util.TextUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StoreGoodItemAdapter extends BaseAdapter {
    public static final String TAG = "StoreGoodItemAdapter";
    public CustomProgressDialog lodinDialog = null;
    private LayoutInflater mInflater;
    private List<CarShop> list;
    /**
     * Scratch flag that is rewritten on every bind; its value only matters within a single getView
     * call.
     */
    private boolean isSelect = false;
    private CarShop storeGoodsItem = null;
    /**
     * Static, so all instances share the context of the adapter constructed most recently;
     * getInstance and the dialog builders read it.
     */
    public static Context context;
    boolean isFlagFocus = false;
    private Map<Integer, String> map = new HashMap<Integer, String>();
    /**
     * Holds the holder of whichever row getView bound last; it is reassigned on every call.
     */
    ViewHolder holder = null;

    private static AlertDialog.Builder instance = null;

    /**
     * Creates the builder lazily from the static context, and the lock ensures that racing first
     * calls build only one. After that it keeps returning the same builder, built with the context
     * that was current at the time, until onTouch overwrites the field.
     */
    public synchronized static AlertDialog.Builder getInstance() {
        if (instance == null) {
            instance = new AlertDialog.Builder(context);
        }
        return instance;
    }

    /**
     * Filled once per inflated row in getView and kept in the row's tag for reuse.
     */
    class ViewHolder {
        CheckBox cb_goods;
        TextView et_goods_number;
        TextView tv_goods_name;
        TextView tv_goods_price;
        TextView tv_goods_size;
        TextView tv_level;

    }

    public StoreGoodItemAdapter(Context context, List<CarShop> list) {
        this.mInflater = LayoutInflater.from(context);
        this.list = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.store_good_item, null);
            holder = new ViewHolder();
            holder.cb_goods = convertView.findViewById(R.id.cb_goods);
            holder.et_goods_number = convertView.findViewById(R.id.et_goods_number);
            holder.tv_goods_name = convertView.findViewById(R.id.tv_goods_name);
            holder.tv_goods_price = convertView.findViewById(R.id.tv_goods_price);
            holder.tv_goods_size = convertView.findViewById(R.id.tv_goods_size);
            holder.tv_level = convertView.findViewById(R.id.tv_level);
            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The listener is set again on every bind, so the position it captures matches the item
        // now shown in a recycled row. The checked state after the click picks the flag: checked
        // sends 1 and cleared sends 0, together with that item's cart ID as text.
        holder.cb_goods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (((CheckBox) v).isChecked()) {
                    updateSelectCartList(MyShoppingCarActivity.loginId, 1, list.get(position).getCartID().toString());
                } else {
                    updateSelectCartList(MyShoppingCarActivity.loginId, 0, list.get(position).getCartID().toString());

                }
            }
        });
        holder.et_goods_number.setText(list.get(position).getBuyQuantity().toString());
        holder.et_goods_number.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only the finger-up event goes on to build a dialog, so one tap opens one dialog
                // and not one for each down and move event.
                if (event.getAction() != MotionEvent.ACTION_UP) {
                    return false;
                }
                // 获取原来数量
                final int Quantity = Integer.valueOf(holder.et_goods_number.getText().toString()).intValue();
                // A fresh dialog layout is inflated on each tap, and its et_number field is the
                // input the OK button reads.
                View view = LayoutInflater.from(context).inflate(R.layout.dialog_number, null);
                final EditText editText = view.findViewById(R.id.et_number);

                // A new builder replaces the shared static instance on each tap, so the dialog
                // uses the context that is current now.
                instance = new AlertDialog.Builder(context);

                instance.setTitle("请输入数量");
                instance.setView(view);
                instance.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (editText.getText().toString() != null && editText.getText().toString().length() > 0) {
                            int number = Integer.valueOf(editText.getText().toString()).intValue();
                        }
                    }
                });
                instance.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                instance.show();

                // Returning false leaves the up event unconsumed, so the view's own touch handling
                // still runs after the dialog is shown.
                return false;
            }
        });
        holder.tv_level.setText(list.get(position).getProductLevel());
        // The currency code picks the prefix: RMB gets ￥ and USD gets $. Any other code sets no
        // price text on this bind. toPlainString keeps plain digits, for example a BigDecimal of
        // 1.2E+3 is shown as 1200.
        if (list.get(position).getCurrency().equals("RMB")) {
            holder.tv_goods_price.setText("￥" + list.get(position).getPrice().toPlainString());
        }
        if (list.get(position).getCurrency().equals("USD")) {
            holder.tv_goods_price.setText("$" + list.get(position).getPrice().toPlainString());
        }
        holder.tv_goods_size.setText(list.get(position).getModel());
        // A flag of 1 means checked and any other value means unchecked. setChecked does not fire
        // the click listener, so binding a row never sends a request.
        if (list.get(position).getIsSelectOrder() == 1) {
            isSelect = true;

        } else {
            isSelect = false;
        }
        holder.cb_goods.setChecked(isSelect);

        holder.et_goods_number.setText(list.get(position).getBuyQuantity().toString());


        return convertView;
    }

    /**
     * Posts the selection change as form parameters: the fixed sign and time values from Constant,
     * the appupdateselect action, the login id, the 0 or 1 flag and the cart id string under
     * CartIDS. parseResponse turns the reply body into a CarListResult before onSuccess or
     * onFailure runs.
     */
    private void updateSelectCartList(String loginId, int isSelectOrder, String cartIDS) {
        Mlog.d("MyShoppingCarActivity", " click login...");

        RequestParams params = new RequestParams();
        params.put("sign", Constant.SIGN_VALUE);
        params.put("time", Constant.TIME_VALUE);
        params.put("request_type", "app");
        params.put("action", "appupdateselect");
        params.put("LoginID", loginId);
        params.put("IsSelectOrder", isSelectOrder);
        params.put("CartIDS", cartIDS);

        AsyncHttp.post("http://www.shop.example/Site/Ajax/Ajax_Cart.ashx", params, new BaseJsonHttpResponseHandler<CarListResult>() {
            @Override
            public void onStart() {
                Mlog.d("MyShoppingCarActivity", " onStart  :http://www.shop.example/Site/Ajax/Ajax_Cart.ashx");
                super.onStart();

            }


            @Override
            public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse, CarListResult response) {
                Mlog.d("MyShoppingCarActivity", " onSuccess statusCode :" + statusCode);
                Mlog.d("MyShoppingCarActivity", " onSuccess rawJsonResponse :" + rawJsonResponse);
                // Only a 200 reply with a parsed body is checked. Code 1 counts as success and
                // shows nothing, and any other code shows a failure toast.
                if (statusCode == 200 && response != null) {
                    if (response.getCode() != 1) {
                        ToastUtil.getInstance().showToast(context, "获取失败!");
                    }

                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, String rawJsonData, CarListResult errorResponse) {
                Mlog.d("MyShoppingCarActivity", " onFailure statusCode :" + statusCode);
                Mlog.d("MyShoppingCarActivity", " onFailure rawJsonResponse :" + rawJsonData);
                // Whatever the code, an error body that parsed shows its msg as a toast. With no
                // parsed body, nothing is shown.
                if (errorResponse != null && errorResponse.getCode() == 1) {

                    ToastUtil.getInstance().showToast(context, errorResponse.getMsg());

                } else if (errorResponse != null) {
                    ToastUtil.getInstance().showToast(context, errorResponse.getMsg());

                }
            }

            @Override
            protected CarListResult parseResponse(String rawJsonData, boolean isFailure) throws Throwable {
                Mlog.d("MyShoppingCarActivity", "parseResponse  rawJsonResponse :" + rawJsonData);
                Mlog.d("MyShoppingCarActivity", "parseResponse  isFailure :" + isFailure);
                // A null or empty body returns null instead of being parsed, and both handlers
                // treat that as having no body.
                return !TextUtils.isEmpty(rawJsonData) ? JsonParser.json2object(rawJsonData, CarListResult.class) : null;
            }
        });
    }

    private void updateCartList(String loginId, int Quantity, String cartID) {
        Mlog.d("MyShoppingCarActivity", " click login...");

        RequestParams params = new RequestParams();
        params.put("sign", Constant.SIGN_VALUE);
        params.put("time", Constant.TIME_VALUE);
        params.put("request_type", "app");
        params.put("action", "update");
        params.put("LoginID", loginId);
        params.put("Quantity", Quantity);
        params.put("CartID", cartID);

        AsyncHttp.post("http://www.shop.example/Site/Ajax/Ajax_Cart.ashx", params, new BaseJsonHttpResponseHandler<CarListResult>() {
            @Override
            public void onStart() {
                Mlog.d("MyShoppingCarActivity", " onStart  :http://www.shop.example/Site/Ajax/Ajax_Cart.ashx");
                super.onStart();

            }


            @Override
            public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse, CarListResult response) {
                Mlog.d("MyShoppingCarActivity", " onSuccess statusCode :" + statusCode);
                Mlog.d("MyShoppingCarActivity", " onSuccess rawJsonResponse :" + rawJsonResponse);
                if (statusCode == 200 && response != null) {
                    if (response.getCode() != 1) {
                        ToastUtil.getInstance().showToast(context, "获取失败!");
                    }

                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, String rawJsonData, CarListResult errorResponse) {
                Mlog.d("MyShoppingCarActivity", " onFailure statusCode :" + statusCode);
                Mlog.d("MyShoppingCarActivity", " onFailure rawJsonResponse :" + rawJsonData);
                if (errorResponse != null && errorResponse.getCode() == 1) {

                    ToastUtil.getInstance().showToast(context, errorResponse.getMsg());

                } else if (errorResponse != null) {
                    ToastUtil.getInstance().showToast(context, errorResponse.getMsg());

                }
            }

            @Override
            protected CarListResult parseResponse(String rawJsonData, boolean isFailure) throws Throwable {
                Mlog.d("MyShoppingCarActivity", "parseResponse  rawJsonResponse :" + rawJsonData);
                Mlog.d("MyShoppingCarActivity", "parseResponse  isFailure :" + isFailure);
                return !TextUtils.isEmpty(rawJsonData) ? JsonParser.json2object(rawJsonData, CarListResult.class) : null;
            }
        });
    }
}
