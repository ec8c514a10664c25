package com.sytavel.jandl.baixian.modules.User;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sytavel.jandl.baixian.R;
import com.sytavel.jandl.baixian.base.Constant;
import com.sytavel.jandl.baixian.customizedview.CustomProgressDialog;
import com.sytavel.jandl.baixian.entity.MyFollowResult;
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
 * Renders the MyFollowResult owned by the activity. It also removes entries from that shared list
 * when a cancel succeeds.
 */
public class My_Follow_Adapter extends BaseAdapter {
    public static final String MTAG = "My_Follow_Adapter";
    private Context mcontext;
    private MyFollowResult mresult;
    private String LoginID;
    private CustomProgressDialog dialog = null;
    /**
     * Must be set through setChoiceFollow before any row is tapped. The row click calls it without
     * a null check.
     */
    private Follow follow;
    public My_Follow_Adapter(Context context, MyFollowResult result,String LoginID) {
        this.mcontext = context;
        this.mresult = result;
        this.LoginID=LoginID;
    }

    @Override
    public int getCount() {
        // Null data (before the first successful fetch, or after a reply without data) counts as
        // zero rows.
        return mresult.getData() != null ? mresult.getData().size() : 0;
    }

    /**
     * Get the data item associated with the specified position in the data set.
     *
     * @param position Position of the item whose data we want within the adapter's
     *                 data set.
     * @return The data at the specified position.
     */
    @Override
    public Object getItem(int position) {
        return mresult.getData().get(position);
    }

    /**
     * Get the row id associated with the specified position in the list.
     *
     * @param position The position of the item within the adapter's data set whose row id we want.
     * @return The id of the item at the specified position.
     */
    @Override
    public long getItemId(int position) {
        // Row ids are just positions and shift when a row is removed.
        return position;
    }

    /**
     * Get a View that displays the data at the specified position in the data set. You can either
     * create a View manually or inflate it from an XML layout file. When the View is inflated, the
     * parent View (GridView, ListView...) will apply layout parameters using
     * {@link ViewGroup#generateLayoutParams(AttributeSet)}
     * .
     * <p/>
     * <p/>
     * You must always return a View for each position passed in, you cannot return
     * null. However, if the ArrayAdapter does not
     * have the item at the specified position, the adapter can throw any exception, preferably
     * {@link ArrayIndexOutOfBoundsException}.
     * <p/>
     * <p/>
     * You are not required to have a different view for each item in the array. You can have a
     * single View that must hold more than one widget. To do this, you must subclass ArrayAdapter
     * and override
     * {@link ArrayAdapter#getView(int, View, ViewGroup)} for a sample
     * of how to do so.
     *
     * @param position    The position of the item within the adapter's data set
     *                    of the item whose view we want.
     * @param convertView The old view to reuse, if possible.
     *                    Note:
     *                    you should check that this view is non-null and of an appropriate type before using.
     *                    If it is not possible to convert this view to display the correct data, this method
     *                    can create a new view.
     *                    Heterogeneous lists can specify their number of view types, so that this
     *                    View is always of the right type (see
     *                    {@link BaseAdapter#getViewTypeCount()} and
     *                    {@link AdapterView.Adapter#getItemViewType(int)}
     *                    ).
     * @param parent      The parent that this
     *                    view will eventually be attached to
     * @return A View corresponding to the data at the specified
     * position.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mcontext).inflate(R.layout.my_follow_adapter_item, null);
            viewHolder = new ViewHolder(convertView);
            // The holder is stored in the tag so recycled rows skip the view lookups.
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.myFollowAdapterItemGongsiName.setText(mresult.getData().get(position).getCompanyName());
        viewHolder.myFollowAdapterItemTime.setText(mresult.getData().get(position).getAddTime());
        // Each bind gives the nested list a new adapter over that supplier's C2 list.
        viewHolder.myFollowAdapterItemListview.setAdapter(new My_Follow_Adater_ListView_Adater(mcontext, mresult.getData().get(position).getC2List()));
        Log.d("getUserAttentionID","getSupplierUserID:"+ mresult.getData().get(position).getSupplierUserID());
        // Listeners are set again on every bind so a recycled row captures its current position,
        // not the one it was first built for.
        viewHolder.myFollowAdapterItemQuxiaoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel uses the row's SupplierUserID and remembers the position so the row can
                // be removed on success.
                cancel(LoginID, mresult.getData().get(position).getSupplierUserID(), position);
            }
        });
        viewHolder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Row taps go to the Follow callback with the adapter position. The ListView
                // header is not counted.
                follow.choiceFollow(position);
            }
        });
        return convertView;
    }

    class ViewHolder {
        @Bind(R.id.my_follow_adapter_item_gongsi_name)
        TextView myFollowAdapterItemGongsiName;
        @Bind(R.id.my_follow_adapter_item_quxiao_button)
        Button myFollowAdapterItemQuxiaoButton;
        @Bind(R.id.my_follow_adapter_item_time)
        TextView myFollowAdapterItemTime;
        @Bind(R.id.my_follow_adapter_item_listview)
        ListView myFollowAdapterItemListview;
        @Bind(R.id.my_follow_adapter_item_layout)
        RelativeLayout layout;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }

    // 点击取消关注按钮进行执行的操作
    private void cancel(String LoginID, int SupplierUserID, final int position) {
        RequestParams params = new RequestParams();
        params.put("sign", Constant.SIGN_VALUE);
        params.put("time", Constant.TIME_VALUE);
        params.put("request_type", "app");
        params.put("action", "del_supplier");
        params.put("LoginID", LoginID);
        params.put("SupplierUserID", SupplierUserID);
        AsyncHttp.post("https://www.produce-portal.example/Site/Ajax/Ajax_UserAttention.ashx", params, new BaseJsonHttpResponseHandler<ResgisterResult>() {
            @Override
            public void onStart() {
                Mlog.d(MTAG, " onStart  :https://www.produce-portal.example/Site/Ajax/Ajax_UserAttention.ashx");
                dialog = CustomProgressDialog.show(mcontext, "", false, null);
                super.onStart();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse, ResgisterResult response) {
                Mlog.d(MTAG, "getVerificationCode onSuccess rawJsonResponse:", rawJsonResponse);

                if (statusCode == 200 && response != null) {
                    // The server message is toasted whether or not the cancel succeeded.
                    ToastUtil.getInstance().showToast(mcontext, response.getMsg());
                    if (response.getCode() == 1) {
                        // Removal shifts later rows up one place. notifyDataSetChanged rebinds
                        // them, so their listeners pick up the new positions.
                        mresult.getData().remove(position);
                        notifyDataSetChanged();
                    }
                }
                dialog.cancel();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, String rawJsonData, ResgisterResult errorResponse) {
                dialog.cancel();
                Mlog.d(MTAG, "getVerificationCode onFailure rawJsonData:", rawJsonData);
                ToastUtil.getInstance().showToast(mcontext, "操作失败");
            }

            @Override
            protected ResgisterResult parseResponse(String rawJsonData, boolean isFailure) throws Throwable {
                if (dialog.isShowing()) {
                    dialog.cancel();
                }
                // An empty body becomes a null response instead of a parse attempt.
                return !TextUtils.isEmpty(rawJsonData) ? JsonParser.json2object(rawJsonData, ResgisterResult.class) : null;
            }
        });
    }

    /**
     * Implemented by the activity to react to a tap on a row body.
     */
    public interface Follow {
        void choiceFollow(int position);
    }
    public void setChoiceFollow(Follow choiceFollow){
        this.follow=choiceFollow;
    }
}
