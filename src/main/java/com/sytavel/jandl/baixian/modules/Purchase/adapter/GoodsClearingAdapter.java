/*
 * Shows one row per order in a checkout list, with the company name, an order number counted from
 * 1, a nested list of that order's products, and a footer with the item count and total. getView
 * puts a fresh product adapter into the nested ListView on every bind. It then sizes that ListView
 * to the summed height of its rows so the nested list can sit fully expanded inside the outer one.
 */
package com.sytavel.jandl.baixian.modules.Purchase.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.sytavel.jandl.baixian.R;
import com.sytavel.jandl.baixian.modules.Purchase.model.CarListItem;

import java.util.List;

public class GoodsClearingAdapter extends BaseAdapter {

	private LayoutInflater mInflater;
	private List<CarListItem> arrayList;
	private Context context;
	/**
	 * Holds only the most recently inflated footer; each new row inflates its own and keeps
	 * references to its text views in the holder.
	 */
	private View footView;

	public GoodsClearingAdapter(Context context, List<CarListItem> arrayList) {
		this.context = context;
		this.mInflater = LayoutInflater.from(context);
		this.arrayList = arrayList;
	}

	@Override
	public int getCount() {
		return arrayList.size();
	}

	@Override
	public Object getItem(int position) {
		return arrayList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		ViewHolder holder;
		if (null == convertView) {
			footView = mInflater.inflate(R.layout.store_good_item_footview,null);
			convertView = mInflater.inflate(R.layout.goods_merchant_item, null);
			holder = new ViewHolder();
			holder.tv_order_company = (TextView) convertView
					.findViewById(R.id.tv_order_company);
			holder.tv_order_count = (TextView) convertView
					.findViewById(R.id.tv_order_count);
			holder.goods_list = (ListView) convertView
					.findViewById(R.id.goods_list);
			holder.tv_good_number = footView.findViewById(R.id.tv_good_number);
			holder.tv_total_money = footView.findViewById(R.id.tv_total_money);
			// The footer is added once, when the row is first created, so recycled rows keep a
			// single footer.
			holder.goods_list.addFooterView(footView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// 复用的条目也要换成当前订单的商品列表
		holder.goods_list.setAdapter(new GoodsListItemAdapter(context,
				arrayList.get(position).getProList()));
		// Resizing must follow setAdapter because the height is measured from the adapter just
		// set.
		setListViewHeightBasedOnChildren(holder.goods_list);
		holder.tv_order_count.setText("订单" + (position + 1));
		holder.tv_order_company.setText(arrayList.get(position)
				.getCompanyName());
		holder.tv_good_number.setText(arrayList.get(position)
				.getProductNum()+"件商品");
		
		// Shows RMB alone when the USD amount is zero, USD alone when RMB is zero, and both joined
		// with a plus otherwise; for example, 12.50 RMB and 3 USD give ￥12.50+$3, and two zero
		// amounts fall into the first branch and show only the RMB amount.
		if(arrayList.get(position).getUSDMoney().signum() == 0){
			holder.tv_total_money.setText("￥"+arrayList.get(position).getRMBMoney().toPlainString());
		}else if(arrayList.get(position).getRMBMoney().signum() == 0){
			holder.tv_total_money.setText("$"+arrayList.get(position).getUSDMoney().toPlainString());
		}else{
			holder.tv_total_money.setText("￥"+arrayList.get(position).getRMBMoney().toPlainString()+"+"
					+"$"+arrayList.get(position).getUSDMoney().toPlainString());
		}
		
		return convertView;
	}

	/**
	 * Sets the ListView's height to the sum of every row's measured height plus the dividers
	 * between rows; for example, three rows of 100 px with a 2 px divider give 300 + 2 × 2 = 304
	 * px. Because the footer was added before the adapter was set, getAdapter returns the wrapping
	 * adapter, so the footer is counted as a row.
	 */
	private void setListViewHeightBasedOnChildren(ListView listView) {
		ListAdapter listAdapter = listView.getAdapter();
		if (listAdapter == null) {
			return;
		}

		int totalHeight = 0;
		for (int i = 0, len = listAdapter.getCount(); i < len; i++) {
			View listItem = listAdapter.getView(i, null, listView);
			// measure(0, 0) passes UNSPECIFIED specs, so each row reports its natural height
			// regardless of the list width.
			listItem.measure(0, 0);
			totalHeight += listItem.getMeasuredHeight();
		}

		ViewGroup.LayoutParams params = listView.getLayoutParams();
		params.height = totalHeight
				+ (listView.getDividerHeight() * (listAdapter.getCount() - 1));
		listView.setLayoutParams(params);
	}

	/**
	 * 内部类
	 */
	static class ViewHolder {

		TextView tv_order_count;
		TextView tv_order_company;
		ListView goods_list;
		TextView tv_good_number;
		TextView tv_total_money;
	}
}
