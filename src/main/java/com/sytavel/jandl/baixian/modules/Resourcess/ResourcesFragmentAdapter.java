/*
 * Shows one purchase order per row of a list. getView inflates or reuses a row, fills the company
 * name and time from the current result's data entry, and nests a second adapter that lists the
 * entry's categories, sizing that inner list to its full content height. Tapping a row hands its
 * position to the PurchaseDetailed callback set through setPurchaseDetailed. Tapping the download
 * label fetches the order as a spreadsheet into external storage under a name built by getStrTime,
 * and a toast reports the outcome. Update swaps in a new result, which getCount, getItem and
 * getView all read.
 */
package com.sytavel.jandl.baixian.modules.Resourcess;

import android.app.Activity;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.finalteam.okhttpfinal.FileDownloadCallback;
import cn.finalteam.okhttpfinal.HttpRequest;

import com.sytavel.jandl.baixian.R;
import com.sytavel.jandl.baixian.customizedview.CustomProgressDialog;
import com.sytavel.jandl.baixian.entity.ResourcesFragmentResult;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 采购单适配器
 */
public class ResourcesFragmentAdapter extends BaseAdapter {

    private Activity mcontext;
    private ResourcesFragmentResult mresult;
    /**
     * When true, getView hides the download label on each row it fills.
     */
    private boolean isVISIBLE;
    public static final String MTAG = "ResourcesFragment";
    private CustomProgressDialog dialog = null;


    public ResourcesFragmentAdapter(Activity context, ResourcesFragmentResult result, boolean isVISIBLE) {
        this.mcontext = context;
        this.mresult = result;
        this.isVISIBLE = isVISIBLE;

    }

    /**
     * Replaces the whole result rather than merging. notifyDataSetChanged then makes the list call
     * getCount and getView again against the new data.
     */
    public void Update(ResourcesFragmentResult result) {
        this.mresult = result;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A result whose data list is null shows as an empty list. getItem and getView still index
        // the list directly, so they rely on being called only for positions below this count.
        return mresult.getData() != null ? mresult.getData().size() : 0;
    }

    @Override
    public Object getItem(int i) {
        return mresult.getData().get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int positon, View view, ViewGroup viewGroup) {
        final ViewHolder viewHolder;
        final int tmp = positon;
        // A null view means no recycled row is available, so a row is inflated, its holder is
        // bound once, and the holder is stored as the tag. Later reuse of the same view just reads
        // the tag back.
        if (view == null) {
            view = LayoutInflater.from(mcontext).inflate(R.layout.resourcesfragmentadapter_item, null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        if (isVISIBLE) {
            viewHolder.resourcesfragmentadapterItemXiazai.setVisibility(View.GONE);
        }
        //公司名
        if (mresult.getData().get(positon).getCompanyName() != null) {
            viewHolder.resourcesfragmentadapterItemGongsi.setText(mresult.getData().get(positon).getCompanyName());
        } else {
            viewHolder.resourcesfragmentadapterItemGongsi.setText("");
        }
        //时间
        if (mresult.getData().get(positon).getAddTime() != null) {
            viewHolder.resourcesfragmentadapterItemTime.setText(mresult.getData().get(positon).getAddTime());
        } else {
            viewHolder.resourcesfragmentadapterItemTime.setText("");
        }
        //listview
        viewHolder.resourcesfragmentadapterItemListview.setAdapter(new ResourcesFragmentAdapterItemAdapter(mcontext, mresult.getData().get(positon).getC2List()));
        // The inner ListView sits inside an outer list row, so its height is fixed here to the sum
        // of its items instead of relying on its own scrolling.
        LvHeightUtil.setListViewHeightBasedOnChildren(viewHolder.resourcesfragmentadapterItemListview);
        //点击打开采购单详情
        viewHolder.resourcesfragmentadapterItemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                purchaseDetailed.details(tmp);
            }
        });
        //点击下载
        viewHolder.resourcesfragmentadapterItemXiazai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // The file goes under a BaiXian folder in external storage. Its name comes from
                // the current time with the spaces removed, which leaves 14 digits, so downloads
                // made a second or more apart get distinct names.
                String filepath = Environment.getExternalStorageDirectory() + "/BaiXian/" + "BaiXian-" + getStrTime().replace(" ", "") + ".xls";
                // The order's ProductFormID selects which spreadsheet the server returns.
                String url = "http://www.market.example/Site/export.aspx?action=productform_download2&ProductFormID=" + mresult.getData().get(positon).getProductFormID() + "&IsRecordDownloadNum=";
                HttpRequest.download(url, new File(filepath), new FileDownloadCallback() {

                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onProgress(int progress, long networkSpeed) {
                        super.onProgress(progress, networkSpeed);
                    }

                    // onFailure and onDone each show a short toast, while onStart and onProgress
                    // only defer to the library's defaults.
                    @Override
                    public void onFailure() {
                        super.onFailure();
                        Toast.makeText(mcontext, "下载失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onDone() {
                        super.onDone();
                        Toast.makeText(mcontext, "下载成功,已储存至BaiXian文件夹中", Toast.LENGTH_SHORT).show();
                    }
                });

            }
        });

        return view;
    }

    /**
     * Holds the five row views that the generated binder fills when ButterKnife.bind runs in the
     * constructor.
     */
    class ViewHolder {
        @Bind(R.id.resourcesfragmentadapter_item_gongsi)
        TextView resourcesfragmentadapterItemGongsi;
        @Bind(R.id.resourcesfragmentadapter_item_time)
        TextView resourcesfragmentadapterItemTime;
        @Bind(R.id.resourcesfragmentadapter_item_xiazia)
        TextView resourcesfragmentadapterItemXiazai;
        @Bind(R.id.resourcesfragmentadapter_item_listview)
        ListView resourcesfragmentadapterItemListview;
        @Bind(R.id.resourcesfragmentadapter_item_layout)
        LinearLayout resourcesfragmentadapterItemLayout;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    static class LvHeightUtil {
        /**
         * Measures every child the adapter produces with unspecified width and height specs, then
         * adds their natural heights plus one divider between each pair and fixes the ListView to
         * that height. For example, three items 40 px tall with 2 px dividers give 120 + 2 × 2 =
         * 124 px. It returns without change when no adapter is set, so it must run after
         * setAdapter.
         */
        public static void setListViewHeightBasedOnChildren(ListView listView) {
            // 获取ListView对应的Adapter
            ListAdapter listAdapter = listView.getAdapter();
            if (listAdapter == null) {
                return;
            }
            int totalHeight = 0;
            for (int i = 0; i < listAdapter.getCount(); i++) { // listAdapter.getCount()返回数据项的数目
                View listItem = listAdapter.getView(i, null, listView);
                listItem.measure(0, 0); // 计算子项View 的宽高
                totalHeight += listItem.getMeasuredHeight();
            }
            ViewGroup.LayoutParams params = listView.getLayoutParams();
            params.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
            listView.setLayoutParams(params);
        }
    }

    private PurchaseDetailed purchaseDetailed;

    public void setPurchaseDetailed(PurchaseDetailed purchaseDetailed) {
        this.purchaseDetailed = purchaseDetailed;
    }

    /**
     * Callback for opening a purchase order's details; details receives the adapter position of
     * the tapped row.
     */
    public interface PurchaseDetailed {
        void details(int tmp);
    }

    /**
     * Formats the current time with the pattern "yyyy MM dd HH mm ss". The download handler strips
     * the spaces from the result to build the file name.
     */
    public String getStrTime() {
        // 将毫秒转换成Date
        Date nowTime = new Date(System.currentTimeMillis());
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy MM dd HH mm ss");
        // Date转成字符串
        String retStrFormatNowDate = sdf.format(nowTime);

        return retStrFormatNowDate;

    }

}
