/*
 * Backs the shopping-cart screen's expandable list, with one group per company and one child row
 * per cart line (CarShop) under it. The static lists `list` (groups) and `lists` (children, same
 * order) are filled by updataList, and every count and view method reads them by position. Each
 * child row sends one of three actions to the cart endpoint: ticking the checkbox sends a select
 * request, touching the quantity field opens an edit dialog, and a long press offers delete. On a
 * successful reply the adapter rebuilds its lists from the returned data and pushes new totals and
 * checkbox state into static fields of MyShoppingCarActivity.
 */
package com.sytavel.jandl.baixian.modules.Purchase.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.sytavel.jandl.baixian.R;
import com.sytavel.jandl.baixian.base.Constant;
import com.sytavel.jandl.baixian.customizedview.PercentLinearLayout;
import com.sytavel.jandl.baixian.modules.Purchase.MyShoppingCarActivity;
import com.sytavel.jandl.baixian.modules.Purchase.model.CarListItem;
import com.sytavel.jandl.baixian.modules.Purchase.model.CarListResult;
import com.sytavel.jandl.baixian.modules.Purchase.model.CarShop;
import com.sytavel.jandl.baixian.util.AsyncHttp;
import com.sytavel.jandl.baixian.util.JsonParser;
import com.sytavel.jandl.baixian.util.Mlog;
import com.sytavel.jandl.baixian.util.SharedPreferencesUtils;
import com.loopj.android.http.BaseJsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.util.TextUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Group and child rows are inflated fresh on every call, so any listener set on a row only lives
 * as long as that row's view.
 */
public class MyCartAdapter extends BaseExpandableListAdapter {
    private static final String URL_CART = "http://www.shop.example/Site/Ajax/Ajax_Cart.ashx";
    private static Context context;
    /**
     * Group entries in display order, one per CarListItem, kept parallel to `lists`. Being static,
     * the field is shared by every instance of the adapter.
     */
    public static List<CarListItem> list = null;
    private Map<String, List<CarListItem>> chiles;
    /**
     * Last data handed in through a constructor or update(); positions for display come from
     * `list` instead.
     */
    public static List<CarListItem> grouds = new ArrayList<CarListItem>();
    /**
     * Child rows per group: `lists.get(g)` is the product list of `list.get(g)`, so both must be
     * appended and cleared together.
     */
    public static List<List<CarShop>> lists=null;
    /**
     * Quantity as text, keyed by cart ID; it fills the quantity dialog, so it reflects the last
     * data loaded rather than any unsent edit.
     */
    private Map<Integer, String> map=new HashMap<>();
    /**
     * Selected state keyed by cart ID, updated on checkbox changes and rolled back when a select
     * request fails.
     */
    private Map<Integer, Boolean> booleanMap=new HashMap<>();
    /**
     * Dialog builder shared through getInstance(); the quantity dialog overwrites it with a new
     * builder each time it opens.
     */
    private static AlertDialog.Builder instance = null;
    long prelongTim=0;
    long tick = 10*1000;
    long curTime=0;

    /**
     * This is the constructor that makes the adapter usable: it gives the static `list` and
     * `lists` new empty lists and loads `grouds` into them. Because those fields are static, this
     * also replaces the lists any earlier adapter instance reads.
     */
    public MyCartAdapter(Context context, List<CarListItem> grouds) {
        this.grouds = grouds;
        this.context = context;
        list = new ArrayList<>();
        lists = new ArrayList<>();

        // updataList only appends, which is why the two lists are recreated empty just above.
        updataList(grouds);
    }

    public MyCartAdapter(Context context, List<CarListItem> grouds,
                         Map<String, List<CarListItem>> chiles) {
        this.chiles = chiles;

        this.grouds = grouds;
        this.context = context;

    }
    // 用单例模式
    public synchronized static AlertDialog.Builder getInstance() {
        // Built lazily from the static context, so at least one constructor must have run first.
        if (instance == null) {
            instance = new AlertDialog.Builder(context);
        }
        return instance;
    }
    @Override
    public boolean areAllItemsEnabled() {
        return false;
    }
    /**
     * Stores the new data and asks the list view to redraw.
     */
    public void update(List<CarListItem> grouds) {
        //传入的数据
        this.grouds = grouds;
        //注册数据改变的监听
        this.notifyDataSetChanged();
    }

    /**
     * Flattens server data into the parallel lists and the two lookup maps, then redraws. It never
     * clears anything, so callers clear `list`, `lists` and, where needed, `map` first; otherwise
     * groups would appear twice.
     */
    public void updataList(List<CarListItem> data) {

        for(CarListItem carListItem:data){
            list.add(carListItem);
            List<CarShop> shops=carListItem.getProList();
            for(CarShop shop:shops){
                // A cart ID that appears twice keeps the later quantity.
                map.put(shop.getCartID(),shop.getBuyQuantity().toString());
                // The server flag is 1 for selected; any other value counts as not selected.
                if (shop.getIsSelectOrder()==1) {
                    booleanMap.put(shop.getCartID(),true);
                }else{
                    booleanMap.put(shop.getCartID(),false);
                }

            }
            // Added after the group so that index g in `lists` matches index g in `list`.
            lists.add(shops);
        }
        this.notifyDataSetChanged();

    }



    @Override
    public int getGroupCount() {
        // The group count comes from `list`, so it is zero until updataList has run.
        return list.size();
    }

    //获得某个父项的子项的数目
    @Override
    public int getChildrenCount(int groupPosition) {
        // Relies on `lists` having an entry for every index of `list`.
        return lists.get(groupPosition).size();
    }

    //获得某个父项
    @Override
    public Object getGroup(int groupPosition) {
        return list.get(groupPosition);
    }

    //获得某个父项的某个子项
    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return lists.get(groupPosition).get(childPosition);
    }

    //获得某个父项的id
    @Override
    public long getGroupId(int groupPosition) {
        // Every group and child reports ID 0, which is consistent with hasStableIds returning
        // false.
        return 0;
    }

    //获得某个父项的某个子项的id
    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return 0;
    }

    //按函数的名字来理解应该是是否具有稳定的id，这个方法目前一直都是返回
    //false，没有去改动过
    @Override
    public boolean hasStableIds() {
        return false;
    }

    //获得父项显示的view
    @Override
    public View getGroupView(int groupPosition, boolean isExpanded,
                             View convertView, ViewGroup parent) {
        // A new view is inflated each time and convertView is ignored, so the title always comes
        // from the current `list`.
        View view = LayoutInflater.from(context).inflate(R.layout.group_view,
                null);
        ViewHolder viewHolder = new ViewHolder();
        viewHolder.tv_title = view.findViewById(R.id.tv_title);
        viewHolder.tv_title.setText(list.get(groupPosition).getCompanyName());
        return view;
    }

    //获得子项显示的view
    ViewHolderChile holderChile=null;
    @Override
    public View getChildView(final int groupPosition, final int childPosition, final boolean isLastChild,
                             View convertView, ViewGroup parent) {

        // Each call builds a new row and a new holder and stores the holder in the shared
        // `holderChile` field, so that field points at the most recently built row.
        final View view1 = LayoutInflater.from(context).inflate(R.layout.child_view, null);
        holderChile = new ViewHolderChile();

        holderChile.cb_goods= view1.findViewById(R.id.cb_goods);
        holderChile.tv_goods_name= view1.findViewById(R.id.tv_goods_name);
        holderChile.tv_level= view1.findViewById(R.id.tv_level);
        holderChile.tv_goods_size= view1.findViewById(R.id.tv_goods_size);
        holderChile.tv_good_number= view1.findViewById(R.id.tv_good_number);
        holderChile.et_goods_number= view1.findViewById(R.id.et_goods_number);
        holderChile.tv_goods_price= view1.findViewById(R.id.tv_goods_price);
        holderChile.tv_total_money= view1.findViewById(R.id.tv_total_money);
        holderChile.layout_bottom=view1.findViewById(R.id.layout_bottom);
        holderChile.layout_goods_item= view1.findViewById(R.id.layout_goods_item);

        // Only the last child of a group shows the footer with the group's item count and money
        // total.
        if (isLastChild) {
            holderChile.layout_bottom.setVisibility(View.VISIBLE);
            holderChile.tv_good_number.setText(list.get(groupPosition).getProductNum().toString()+"件商品");
            // Zero is tested by comparing the plain text of each amount with "0". With RMB 12.5
            // and USD 0 the third branch shows "￥12.5"; with both non-zero, for example 12.5 and
            // 3, the text is "￥12.5+$3". An amount whose plain text is "0.00" does not equal "0"
            // and is shown as written.
            if (list.get(groupPosition).getRMBMoney().toPlainString().equals("0")&&list.get(groupPosition).getUSDMoney().toPlainString().equals("0")) {
                holderChile.tv_total_money.setText("0");
            }else if(list.get(groupPosition).getRMBMoney().toPlainString().equals("0")) {
                holderChile.tv_total_money.setText("$" + list.get(groupPosition).getUSDMoney().toPlainString());
            }

            else if(list.get(groupPosition).getUSDMoney().toPlainString().equals("0")) {
                holderChile.tv_total_money.setText("￥" + list.get(groupPosition).getRMBMoney().toPlainString());
            }
            else{
                // Mixed-currency groups show both sums joined with a plus sign.
                holderChile.tv_total_money.setText("￥" + list.get(groupPosition).getRMBMoney().toPlainString()
                        + "+$" + list.get(groupPosition).getUSDMoney().toPlainString());
            }

        } else {
            holderChile.layout_bottom.setVisibility(View.GONE);
        }

        holderChile.tv_goods_name.setText(lists.get(groupPosition).get(childPosition).getProductName());
        holderChile.tv_level.setText(lists.get(groupPosition).get(childPosition).getProductLevel());
        // The price symbol follows the line's currency code; a code other than RMB or USD leaves
        // the price text as the layout provides it.
        if(lists.get(groupPosition).get(childPosition).getCurrency().equals("RMB")) {
            holderChile.tv_goods_price.setText("￥" + lists.get(groupPosition).get(childPosition).getPrice().toPlainString());
        }
        if(lists.get(groupPosition).get(childPosition).getCurrency().equals("USD")) {
            holderChile.tv_goods_price.setText("$" + lists.get(groupPosition).get(childPosition).getPrice().toPlainString());
        }
        holderChile.tv_goods_size.setText(lists.get(groupPosition).get(childPosition).getModel());

        // The checkbox is set from the model before the listener is attached, so this initial
        // state does not fire a select request.
        if(lists.get(groupPosition).get(childPosition).getIsSelectOrder()==1){
            holderChile.cb_goods.setChecked(true);
        }else{
            holderChile.cb_goods.setChecked(false);
        }


        // Changing the checkbox first updates the model and booleanMap locally and then asks the
        // server. If the request fails, onFailure restores the opposite value.
        holderChile.cb_goods.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    lists.get(groupPosition).get(childPosition).setIsSelectOrder(1);
                    booleanMap.put(lists.get(groupPosition).get(childPosition).getCartID(),true);
                    updateSelectCartList(groupPosition, childPosition,MyShoppingCarActivity.loginId, 1, String.valueOf(lists.get(groupPosition).get(childPosition).getCartID()));
                }else {
                    lists.get(groupPosition).get(childPosition).setIsSelectOrder(0);
                    booleanMap.put(lists.get(groupPosition).get(childPosition).getCartID(),false);
                    updateSelectCartList(groupPosition, childPosition,MyShoppingCarActivity.loginId, 0, String.valueOf(lists.get(groupPosition).get(childPosition).getCartID()));
                }
            }
        });

        // The quantity field only displays the amount; changes go through the dialog opened by the
        // touch listener below.
        holderChile.et_goods_number.setText(lists.get(groupPosition).get(childPosition).getBuyQuantity().toString());
        holderChile.et_goods_number.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Reacting only to ACTION_DOWN opens one dialog per touch instead of one for each
                // move and up event.
                if (event.getAction() != MotionEvent.ACTION_DOWN) {
                    return false;
                }
                final int[] num = {Integer.valueOf(holderChile.et_goods_number.getText().toString())};
               LayoutInflater inflaters = LayoutInflater.from(context);
                 View view = inflaters.inflate(R.layout.dialog_number, null);
                final EditText editText=view.findViewById(R.id.et_number);

                // The dialog starts from the quantity stored in `map` for this cart ID.
                editText.setText(map.get(lists.get(groupPosition).get(childPosition).getCartID()));
                // A new builder is made on each touch and stored in the shared `instance`, so each
                // dialog carries this row's view and listeners.
                instance = new AlertDialog.Builder(context);
                instance.setTitle("请输入数量");
                instance.setView(view);
                instance.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Empty input does nothing and leaves the dialog to close without a
                        // request.
                        if (editText.getText().toString()!=null&&editText.getText().toString().length() >0) {
                            int number;
                            try {
                                // Integer.valueOf accepts a leading sign, so for example "-2" or
                                // "0" reaches the server unchanged; text that is not a whole
                                // number returns without a request.
                                number = Integer.valueOf(editText.getText().toString());
                            } catch (NumberFormatException e) {
                                return;
                            }
                            // Only the server reply changes the shown quantity: the list is
                            // rebuilt in updateCartList's success handler.
                            updateCartList(groupPosition, childPosition,
                                    MyShoppingCarActivity.loginId, number, lists.get(groupPosition).get(childPosition).getCartID());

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
                // Returning false leaves the touch event unconsumed, so the field's own touch
                // handling still runs.
                return false;
            }
        });

        holderChile.layout_goods_item.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {

                // The menu has a single delete entry, so any choice removes this row's cart line.
                final String items[] = {"删除"};
                AlertDialog.Builder builder = new AlertDialog.Builder(MyCartAdapter.context);
                builder.setTitle("操作");
                builder.setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String value = items[which].toString();

                        // The row is removed only after the server answers; nothing is deleted
                        // locally beforehand.
                        removeCartList(groupPosition, childPosition,
                                MyShoppingCarActivity.loginId,lists.get(groupPosition).get(childPosition).getCartID());

                    }
                });
                builder.show();


                // Returning false reports the long press as not handled to the framework.
                return false;
            }
        });


        return view1;
    }

    //和getChildView方法对应，点击子项有效果则返回true，否则返回false
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Children are not selectable as list items; rows react only through their own checkbox,
        // touch and long-press listeners.
        return false;
    }
    // 用来放置组件对象和有关数据 （代表父项组件）
    static class ViewHolder {
        TextView tv_title;
    }
    // 用来放置子项组件对象和有关数据
    static class ViewHolderChile {
        /**
         * Views of one child row, filled by getChildView and never reused across calls.
         */
        CheckBox cb_goods;
        TextView tv_goods_name;
        TextView tv_level;
        TextView tv_goods_size;
        TextView tv_good_number;
        TextView et_goods_number;
        TextView tv_goods_price;
        TextView tv_total_money;
        RelativeLayout layout_bottom;
        PercentLinearLayout layout_goods_item;
    }

    /**
     * 批量设置商品选中
     */
    private void updateSelectCartList(final int groupPosition, final int childPosition,String loginId, final int isSelectOrder,
                                      final String cartIDS) {
        // Sends a selection change for the cart IDs in `cartIDS`, which the row listener always
        // fills with a single ID. On success it reloads the whole cart from the reply, recomputes
        // totals and resets the select-all checkbox.
        Mlog.d("MyShoppingCarActivity", " click login...");
        RequestParams params = new RequestParams();
        params.put("sign", Constant.SIGN_VALUE);
        params.put("time", Constant.TIME_VALUE);
        params.put("request_type", "app");
        params.put("action", "appupdateselect");
        params.put("LoginID", loginId);
        Mlog.d("LoginID",loginId);
        // The value 1 selects and 0 deselects, matching the server's IsSelectOrder flag.
        params.put("IsSelectOrder", isSelectOrder);
        Mlog.d("IsSelectOrder", ""+isSelectOrder);

        params.put("CartIDS", cartIDS);
        Mlog.d("CartIDS", cartIDS);
        // The reply is parsed into CarListResult by parseResponse below before onSuccess or
        // onFailure receives it.
        AsyncHttp.post(URL_CART, params, new BaseJsonHttpResponseHandler<CarListResult>() {
            @Override
            public void onStart() {
                Mlog.d("MyShoppingCarActivity", " onStart  :" + URL_CART);
                super.onStart();

            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, final String rawJsonResponse, final CarListResult response) {
                Mlog.d("MyShoppingCarActivity", " onSuccess statusCode :" + statusCode);
                Mlog.d("MyShoppingCarActivity", " onSuccess rawJsonResponse :" + rawJsonResponse);
                // Work is done only for HTTP 200, a parsed body and a result code of 1; any other
                // reply leaves the local state as the checkbox listener set it.
                if (statusCode == 200) {
                    if (response != null) {
                        if (response.getCode() == 1) {
                            // Cleared first because updataList only appends. `map` is not cleared
                            // here, so existing cart IDs get their quantities overwritten.
                            list.clear();
                            lists.clear();
                            updataList(response.getData());

                            // Totals add up every group's per-currency amount. For example, groups
                            // with RMB 10.5/USD 0 and RMB 0/USD 3 give 10.5 and 3.
                            BigDecimal RMBNumber = new BigDecimal(0);
                            BigDecimal USDNumber=new BigDecimal(0);
                            for (CarListItem storeItem : response.getData()) {
                                RMBNumber = RMBNumber.add(storeItem.getRMBMoney());
                                USDNumber=USDNumber.add(storeItem.getUSDMoney());
                            }
                            //更改总计钱数
                            MyShoppingCarActivity.setAllPrice(RMBNumber,USDNumber);

                            //遍历返回的所有子项，判断那些是选中的
                            boolean isInitSelect = false;
                            // isInitSelect ends true only if every line seen is selected: the
                            // first unselected line sets it false and stops both loops. With no
                            // data it stays false, and a group with no lines keeps the value from
                            // the group before it.
                            for (CarListItem storeItem : response.getData()) {
                                List<CarShop> storeGoodsItems = storeItem.getProList();
                                for (CarShop carShop : storeGoodsItems) {
                                    if (carShop.getIsSelectOrder() == 1) {
                                        isInitSelect = true;
                                    } else {
                                        isInitSelect = false;
                                        break;
                                    }
                                }
                                if (!isInitSelect) {
                                    break;
                                }
                            }

                            // Both branches end up setting the select-all checkbox to
                            // isInitSelect; the position check decides only which branch runs.
                            if(groupPosition==list.size()-1&&childPosition==lists.get(groupPosition).size()-1){
                                if (isInitSelect) {
                                    //设置点击后全选
                                    MyShoppingCarActivity.cbAllGoods.setChecked(isInitSelect);
                                } else {
                                    //设置点击后不全选
                                    MyShoppingCarActivity.cbAllGoods.setChecked(false);
                                }
                            }else{
                                //设置点击后全选
                                MyShoppingCarActivity.cbAllGoods.setChecked(isInitSelect);
                            }

                            notifyDataSetChanged();
                        }
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, String rawJsonData, CarListResult errorResponse) {
                Mlog.d("MyShoppingCarActivity", " onFailure statusCode :" + statusCode);
                Mlog.d("MyShoppingCarActivity", " onFailure rawJsonResponse :" + rawJsonData);
                // Restores the opposite of the requested state on the matching cart ID, so the
                // checkbox redrawn by notifyDataSetChanged reflects the last state the server
                // accepted. For example, a failed request with 1 sets the line back to 0.
                for (List<CarShop> shops : lists) {
                    for (CarShop shop : shops) {
                        if (String.valueOf(shop.getCartID()).equals(cartIDS)) {
                            shop.setIsSelectOrder(isSelectOrder == 1 ? 0 : 1);
                            booleanMap.put(shop.getCartID(), isSelectOrder != 1);
                        }
                    }
                }
                // Redraw so the reverted model drives the checkbox again.
                notifyDataSetChanged();
                Toast.makeText(context, "操作失败，请重试", Toast.LENGTH_SHORT).show();
            }

            @Override
            protected CarListResult parseResponse(String rawJsonData, boolean isFailure) throws Throwable {
                Mlog.d("MyShoppingCarActivity", "parseResponse  rawJsonResponse :" + rawJsonData);
                Mlog.d("MyShoppingCarActivity", "parseResponse  isFailure :" + isFailure);
                // An empty body yields null, which the success handler's null check turns into
                // doing nothing.
                return !TextUtils.isEmpty(rawJsonData) ? JsonParser.json2object(rawJsonData, CarListResult.class) : null;
            }
        });
    }

    /**
     * Deletes one cart line on the server and then rebuilds the screen from the returned cart. It
     * also stores the new item count and updates the money totals.
     */
    private void removeCartList(final int groupPosition, final int childPosition,String loginId, final int cartID) {
        Mlog.d("MyShoppingCarActivity", " click login...");
        RequestParams params = new RequestParams();
        params.put("sign", Constant.SIGN_VALUE);
        params.put("time", Constant.TIME_VALUE);
        params.put("request_type", "app");
        // The action value "del" selects deletion at the same endpoint used for select and update.
        params.put("action", "del");
        params.put("LoginID", loginId);
        params.put("CartID", cartID);

        AsyncHttp.post(URL_CART, params, new BaseJsonHttpResponseHandler<CarListResult>() {
            @Override
            public void onStart() {
                Mlog.d("MyShoppingCarActivity", " onStart  :" + URL_CART);
                super.onStart();

            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, final String rawJsonResponse, final CarListResult response) {
                Mlog.d("MyShoppingCarActivity", " onSuccess statusCode :" + statusCode);
                Mlog.d("MyShoppingCarActivity", " onSuccess rawJsonResponse :" + rawJsonResponse);
                if (statusCode == 200) {
                    if (response != null) {
                        if (response.getCode() == 1) {
                            //更新一个适配器
                            if (response.getData() == null || response.getData().size() <= 0) {
                                //重新加载数据，刷新适配器
                                list.clear();
                                // With an empty cart the lists are cleared and the view redrawn
                                // empty. Further down, the list view is hidden and its footer
                                // removed.
                                lists.clear();
                                notifyDataSetChanged();
                            }else{
                                // With a non-empty cart a new adapter is built instead of
                                // refreshing this one; its constructor replaces the static lists,
                                // which this adapter reads as well.
                                list.clear();
                                lists.clear();
                                // Old row views are dropped from the layout before the new adapter
                                // is attached.
                                MyShoppingCarActivity.exListView.removeAllViewsInLayout();
                                // Stored in the activity's static field so later code there works
                                // with the new adapter.
                                MyShoppingCarActivity.listAdapter = new MyCartAdapter(context, response.getData());
                                MyShoppingCarActivity.exListView.setAdapter(MyShoppingCarActivity.listAdapter);
                                //全部放开组
                                for (int i1 = 0; i1 < MyShoppingCarActivity.listAdapter.getGroupCount(); i1++) {
                                    // Groups start collapsed in a new adapter, so each one is
                                    // expanded to keep every line visible.
                                    MyShoppingCarActivity.exListView.expandGroup(i1);
                                }

                            }

                            //更新购物车数量
                            SharedPreferencesUtils.setIntValue(context,"CarProudctNum",response.getAllcount());
                            //更改总计钱数
                            BigDecimal RMBNumber = new BigDecimal(0);
                            // Totals stay zero when the cart is empty, so setAllPrice receives 0
                            // and 0 in that case.
                            BigDecimal USDNumber=new BigDecimal(0);
                            // Same per-currency summing as in the select handler, taken over the
                            // returned groups.
                            if (response.getData() != null&&response.getData().size()>0) {
                                for (CarListItem storeItem : response.getData()) {
                                    RMBNumber = RMBNumber.add(storeItem.getRMBMoney());
                                    USDNumber=USDNumber.add(storeItem.getUSDMoney());
                                }
                            }else{
                                // An empty cart hides the list and removes the activity's footer
                                // view.
                                MyShoppingCarActivity.exListView.setVisibility(View.GONE);

                                MyShoppingCarActivity.exListView.removeFooterView(MyShoppingCarActivity.view);

                            }
                            MyShoppingCarActivity.setAllPrice(RMBNumber,USDNumber);

                        }
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, String rawJsonData, CarListResult errorResponse) {
                Mlog.d("MyShoppingCarActivity", " onFailure statusCode :" + statusCode);
                Mlog.d("MyShoppingCarActivity", " onFailure rawJsonResponse :" + rawJsonData);
            }

            @Override
            protected CarListResult parseResponse(String rawJsonData, boolean isFailure) throws Throwable {
                Mlog.d("MyShoppingCarActivity", "parseResponse  rawJsonResponse :" + rawJsonData);
                Mlog.d("MyShoppingCarActivity", "parseResponse  isFailure :" + isFailure);
                return !TextUtils.isEmpty(rawJsonData) ? JsonParser.json2object(rawJsonData, CarListResult.class) : null;
            }
        });
    }

    /**
     * Sends a new quantity for one cart line. On success it reloads the lists from the reply and
     * recomputes both currency totals.
     */
    private void updateCartList(final int groupPosition, final int childPosition,  String loginId,int Quantity,
                                final int cartID) {
        Mlog.d("MyShoppingCarActivity", " click login...");
        RequestParams params = new RequestParams();
        params.put("sign", Constant.SIGN_VALUE);
        params.put("time", Constant.TIME_VALUE);
        params.put("request_type", "app");
        // The action value "update" carries Quantity and CartID, the same pair the dialog
        // supplies.
        params.put("action", "update");
        params.put("LoginID", loginId);
        Mlog.d("LoginID",loginId);
        params.put("Quantity", Quantity);
        Mlog.d("Quantity", ""+Quantity);
        params.put("CartID", cartID);
        Mlog.d("CartID", ""+cartID);
        AsyncHttp.post(URL_CART, params, new BaseJsonHttpResponseHandler<CarListResult>() {
            @Override
            public void onStart() {
                Mlog.d("MyShoppingCarActivity", " onStart  :" + URL_CART);
                super.onStart();

            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, final String rawJsonResponse, final CarListResult response) {
                Mlog.d("MyShoppingCarActivity", " onSuccess statusCode :" + statusCode);
                Mlog.d("MyShoppingCarActivity", " onSuccess rawJsonResponse :" + rawJsonResponse);
                if (statusCode == 200) {
                    if (response != null) {
                        if (response.getCode() == 1) {

                            // The lists are rebuilt only when `map` already holds entries, that
                            // is, once an earlier updataList has loaded at least one line; the map
                            // is cleared with them so only returned cart IDs remain.
                            if(map!=null&&map.size()>0){
                                map.clear();
                                list.clear();
                                lists.clear();
                                updataList(response.getData());
                            }
                            BigDecimal RMBNumber = new BigDecimal(0);
                            BigDecimal USDNumber=new BigDecimal(0);
                            // The totals are summed from the reply even when the rebuild above is
                            // skipped.
                            for (CarListItem storeItem : response.getData()) {
                                RMBNumber = RMBNumber.add(storeItem.getRMBMoney());
                                USDNumber=USDNumber.add(storeItem.getUSDMoney());
                            }
                            //更改总计钱数
                            MyShoppingCarActivity.setAllPrice(RMBNumber,USDNumber);

                        }
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, String rawJsonData, CarListResult errorResponse) {
                Mlog.d("MyShoppingCarActivity", " onFailure statusCode :" + statusCode);
                Mlog.d("MyShoppingCarActivity", " onFailure rawJsonResponse :" + rawJsonData);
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
