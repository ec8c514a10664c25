/*
 * Renders each resource form as a ListView row showing its number, its add time and a delete icon,
 * plus either a nested list of its categories or its description text, depending on AuditStatus.
 * getView binds one entry of the shared MyResourceListResult data and wires the delete icon to
 * delete, which posts a deletion request carrying the login ID and the form's ID. When the server
 * answers with code 1, the entry is removed from that same data list and the adapter is notified,
 * so the row disappears on the next redraw. LvHeightUtil sizes each nested category list to the
 * full height of its rows.
 */
package com.sytavel.jandl.baixian.modules.User;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.sytavel.jandl.baixian.R;
import com.sytavel.jandl.baixian.base.Constant;
import com.sytavel.jandl.baixian.customizedview.CustomProgressDialog;
import com.sytavel.jandl.baixian.entity.MyResourceListResult;
import com.sytavel.jandl.baixian.entity.ResgisterResult;
import com.sytavel.jandl.baixian.util.AsyncHttp;
import com.sytavel.jandl.baixian.util.JsonParser;
import com.sytavel.jandl.baixian.util.Mlog;
import com.sytavel.jandl.baixian.util.ToastUtil;
import com.loopj.android.http.BaseJsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.util.TextUtils;

/**
 * 资源单列表适配器：AuditStatus 为 "1" 时显示分类列表，否则显示资源单说明；为 "0" 时不允许删除
 * */
public class My_Resource_list_Adapter extends BaseAdapter{
  /**
   * Tag for every log line the delete request writes.
   */
  public static final String MTAG = "My_Resource_list_Adapter";
    private Context mcontext;
    private MyResourceListResult mresult;
    private String LoginID;
    /**
     * Progress dialog shared by the delete callbacks: onStart assigns it, and parseResponse,
     * onSuccess and onFailure each cancel it if it is still showing. One field serves all
     * requests, so a second delete started before the first finishes replaces the reference.
     */
    private CustomProgressDialog dialog = null;
    /**
     * The result object is held as given, and delete removes entries from its data list directly.
     */
    public My_Resource_list_Adapter(Context context, MyResourceListResult result, String LoginID) {
        this.mcontext=context;
        this.mresult = result;
        this.LoginID=LoginID;
    }
    @Override
    public int getCount() {
        // A null data list counts as empty, so the ListView shows no rows.
        return mresult.getData()!=null?mresult.getData().size():0;
    }

    @Override
    public Object getItem(int position) {
        // Returns the entry's category list rather than the entry itself.
        return mresult.getData().get(position).getC2List();
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so after a deletion every later row's id shifts down by one.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ItemViewHolder vh;
        // The holder is created once per inflated row and stored as its tag, and recycled rows
        // reuse it.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.my_resource_list_adapter_item, parent, false);
            vh = new ItemViewHolder(convertView);
            convertView.setTag(vh);
        } else {
            vh = (ItemViewHolder) convertView.getTag();
        }
        vh.listView = convertView.findViewById(R.id.my_resource_list_adapter_item_listview);
        vh. number= convertView.findViewById(R.id.my_resource_list_adapter_item_number);
        vh.time= convertView.findViewById(R.id.my_resource_list_adapter_item_time);
        vh. ziyuandanshuoming= convertView.findViewById(R.id.my_resource_list_adapter_item_time_ziyuandanshuoming);
        vh.ziyuandanshuoming_layout= convertView.findViewById(R.id.my_resource_list_adapter_item_time_ziyuandanshuoming_layout);

        vh.deleteImage = convertView.findViewById(R.id.my_resource_list_adapter_item_delete);
        // Requires a non-null AuditStatus, since equals is called on it. For "1" the category list
        // shows; any other value, including "0", shows the description instead.
        if (!mresult.getData().get(position).getAuditStatus().equals("1")){//未通过审核
            vh.ziyuandanshuoming_layout.setVisibility(View.VISIBLE);
            vh.listView.setVisibility(View.GONE);
        }else{
            vh.ziyuandanshuoming_layout.setVisibility(View.GONE);
            vh.listView.setVisibility(View.VISIBLE);
        }
        // Only "0" hides the icon, so a status of "1" shows both the category list and the delete
        // icon.
        if (mresult.getData().get(position).getAuditStatus().equals("0")){
            //不允许删除
            vh.deleteImage.setVisibility(View.GONE);
        }else{
            //允许删除
            vh.deleteImage.setVisibility(View.VISIBLE);
        }

        // A null description becomes empty text, so a recycled row does not keep the previous
        // entry's description.
        if (mresult.getData().get(position).getDescription()!=null){
            vh.ziyuandanshuoming.setText(mresult.getData().get(position).getDescription());//未通过审核的资源单说明
        }else{
            vh.ziyuandanshuoming.setText("");
        }
        if (mresult.getData()!=null){
            vh.number.setText(mresult.getData().get(position).getProductFormNo());//资源单编号
            vh.time.setText(mresult.getData().get(position).getAddTime());//资源单添加时间
        }

        // A new nested adapter is built on every bind from the entry's current category list.
        if (mresult.getData().get(position).getC2List()!=null){
            vh.listView.setAdapter(new My_Resource_list_adapter_listview_adapter(mcontext, mresult.getData().get(position).getC2List()));
        }else{
            // Clearing the adapter and resetting the height to wrap content undoes a fixed height
            // left by a previous entry in a recycled row. LvHeightUtil then returns early because
            // the adapter is null.
            vh.listView.setAdapter(null);
            vh.listView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            vh.listView.requestLayout();
        }
        // Fixes the nested list's height to the sum of its rows so that every category row is laid
        // out at once.
        LvHeightUtil.setListViewHeightBasedOnChildren(vh.listView);
        vh.deleteImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                delete( LoginID, mresult.getData().get(position).getProductFormID(),position);
            }
        });
        return convertView;
    }
    /**
     * Posts the delete action with the sign and time constants, the login ID and the form's ID.
     * position is the adapter index to remove on success.
     */
    private void delete(String LoginID,int ProductFormID,final int position){
        RequestParams params = new RequestParams();
        params.put("sign", Constant.SIGN_VALUE);
        params.put("time", Constant.TIME_VALUE);
        params.put("request_type","app");

        params.put("action","del");
        params.put("LoginID",LoginID);
        params.put("ProductFormID",ProductFormID);
        String URL ="https://www.market.example/Site/Ajax/Ajax_ProductForm.ashx";
        AsyncHttp.post(
                URL, params,
                new BaseJsonHttpResponseHandler<ResgisterResult>() {
                    @Override
                    public void onStart() {
                        Mlog.d(MTAG," onStart  :"+URL);
                        dialog=CustomProgressDialog.show(mcontext,"",false,null);
                        super.onStart();
                    }

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse, ResgisterResult response) {
                        Mlog.d(MTAG, "getVerificationCode onSuccess rawJsonResponse:", rawJsonResponse);
                        if (dialog.isShowing()){
                            dialog.cancel();
                        }
                        // Any 200 response with a parsed body shows the server's message, but only
                        // code 1 removes the row. For example, code 0 leaves the list unchanged.
                        if (statusCode == 200 && response != null) {
                            ToastUtil.getInstance().showToast(mcontext, response.getMsg());
                            if (response.getCode()==1){
                                mresult.getData().remove(position);
                                notifyDataSetChanged();
                            }}
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, Throwable throwable, String rawJsonData, ResgisterResult errorResponse) {
                        if (dialog.isShowing()){
                            dialog.cancel();
                        }
                        Mlog.d(MTAG, "getVerificationCode onFailure rawJsonData:",rawJsonData);
                        // On failure a fixed message is shown and the list is left as it was.
                        ToastUtil.getInstance().showToast(mcontext,"操作失败");}
                    @Override
                    protected ResgisterResult parseResponse(String rawJsonData, boolean isFailure) throws Throwable {
                        if (dialog.isShowing()){
                            dialog.cancel();
                        }
                        return !TextUtils.isEmpty(rawJsonData) ? JsonParser.json2object(rawJsonData, ResgisterResult.class) : null;
                    }
                });
    }
    /**
     * Serves only as a tag holder for the row's views, and its fields are reassigned by
     * findViewById on every bind.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout layout;
        private ListView listView;
        private TextView  number;
        private TextView  time;
        private TextView  ziyuandanshuoming;
        private LinearLayout ziyuandanshuoming_layout;
        private ImageView deleteImage;
        public ItemViewHolder(View itemView) {
            super(itemView);
        }
    }
    static class LvHeightUtil{
        /**
         * Example: three rows measuring 40, 40 and 60 pixels with a 2-pixel divider give 140 + 2 ×
         * 2 = 144.
         */
        public static void setListViewHeightBasedOnChildren(ListView listView){
            ListAdapter listAdapter = listView.getAdapter();
            if (listAdapter == null){
                return ;
            }
            ViewGroup.LayoutParams params;
            int totalHeight = 0;
            for (int i = 0; i < listAdapter.getCount(); i++) {
                View listItem = listAdapter.getView(i, null, listView);
                // A 0 spec is UNSPECIFIED, so each row reports its natural height without regard
                // to the list's width.
                listItem.measure(0, 0);
                totalHeight += listItem.getMeasuredHeight();
            }
            params = listView.getLayoutParams();
            params.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
            listView.setLayoutParams(params);
        }
    }
}
