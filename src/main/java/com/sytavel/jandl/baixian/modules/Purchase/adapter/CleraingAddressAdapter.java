/*
 * Backs a list of invoice titles. Each row shows a company address and name with a checkbox, at
 * most one row can be checked, and a long press offers deletion. Checked state lives in the static
 * isSelected map keyed by row position. init fills that map with false for every item, getView
 * reads it to set each checkbox, and the checkbox listener writes it back. Deletion posts to the
 * server through delInvoiceTitle. Only when the reply code is 1 does it remove the item from
 * listData and shift the map entries down so positions stay aligned with the list.
 */
package com.sytavel.jandl.baixian.modules.Purchase.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sytavel.jandl.baixian.R;
import com.sytavel.jandl.baixian.base.Constant;
import com.sytavel.jandl.baixian.customizedview.CustomProgressDialog;
import com.sytavel.jandl.baixian.entity.NotDataResult;
import com.sytavel.jandl.baixian.modules.Purchase.CleraingAddressActivity;
import com.sytavel.jandl.baixian.modules.Purchase.model.InvoiceTitle;
import com.sytavel.jandl.baixian.util.AsyncHttp;
import com.sytavel.jandl.baixian.util.JsonParser;
import com.sytavel.jandl.baixian.util.Mlog;
import com.sytavel.jandl.baixian.util.ToastUtil;
import com.loopj.android.http.BaseJsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.util.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class CleraingAddressAdapter extends BaseAdapter{
	final String MTAG = "CleraingAddressActivity";
	/**
	 * Progress dialog shown while a delete request runs; each request replaces it in onStart, and
	 * the response callbacks cancel it.
	 */
	public CustomProgressDialog lodinDialog = null;

	private Context context;
	// 填充数据的list
	private ArrayList<InvoiceTitle> listData;
	
	// 用来控制CheckBox的选中状况
	public static HashMap<Integer,Boolean> isSelected;
	
	public CleraingAddressAdapter(Context context,ArrayList<InvoiceTitle> data) {
		this.context = context;
		listData = data;
		init();
	}
	
	// 初始化isSelected的数据
	public void init(){
		isSelected = new HashMap<Integer,Boolean>();
		for(int i = 0; i < listData.size(); i++)
		{
			isSelected.put(i, false);
		}
	}
	
	@Override
	public int getCount() {
		return listData.size();
	}

	@Override
	public Object getItem(int position) {
		return listData.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		
		ViewHolder holder;
		if (null == convertView) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.clera_address_item,null);
			holder.item_address = convertView.findViewById(R.id.item_address);
			holder.cb_address = convertView.findViewById(R.id.cb_address);
			holder.tv_clear_address = convertView.findViewById(R.id.tv_clear_address);
			holder.tv_clear_rise = convertView.findViewById(R.id.tv_clear_rise);
			
			// The holder is stored on the row so recycled rows skip the findViewById lookups.
			convertView.setTag(holder);
		}else {
			holder = (ViewHolder) convertView.getTag();
		}
		holder.tv_clear_address.setText(listData.get(position).getCompanyAddress());
		holder.tv_clear_rise.setText(listData.get(position).getCompanyName());
			
		// The listener is attached before setChecked so that, on a recycled row, the previous
		// row's listener is already replaced and any change fired by setChecked is written under
		// the current position.
		holder.cb_address.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
	        @Override
	        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
	        	isSelected.put(position, isChecked);
	        	// Checking a box clears every other entry, which gives single selection, while
	        	// unchecking clears only this one; redrawing afterwards makes the other visible
	        	// checkboxes pick up the cleared state.
	        	if (buttonView.isChecked()){
	                for (int i = 0; i < listData.size(); i++) {
	                    if (i != position){
	                        isSelected.put(i, false);
	                    }
	                }
	            }
	        	CleraingAddressAdapter.this.notifyDataSetChanged();
	        }
	    });

		holder.cb_address.setChecked(isSelected.get(position));
		
		holder.item_address.setOnLongClickListener(new View.OnLongClickListener() {
			
			@Override
			public boolean onLongClick(View v) {
				// The dialog has one item, so any click on it means delete.
				final String[] items = {"删除"};
				AlertDialog.Builder builder = new AlertDialog.Builder(context);
				builder.setTitle("操作");
				builder.setItems(items, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						items[which].toString();
						// The login ID is read from the activity's static field at click time;
						// position is the row position captured when this view was bound.
						delInvoiceTitle(CleraingAddressActivity.loginId, listData.get(position).getInvoiceTitleID(),position);
					}
				});
				builder.show();
				// Returning false leaves the long press unconsumed.
				return false;
			}
		});
		
		return convertView;
	}
	
	/**
	 * Sends the delete request with the fixed check fields plus the login and invoice title IDs;
	 * the list and selection map change only in onSuccess when the server reports code 1, and
	 * otherwise the server's message is shown as a toast.
	 */
	private void delInvoiceTitle(String LoginId,int InvoiceTitleID,final int position){
		Mlog.d(MTAG, " click login...");
		RequestParams params = new RequestParams();
        // 添加校验字段
        params.put("sign", Constant.SIGN_VALUE);
        params.put("time", Constant.TIME_VALUE);
        params.put("request_type", "app");
        params.put("action", "del");
        params.put("LoginID", LoginId);
        params.put("InvoiceTitleID", InvoiceTitleID);
        // 请求数据
        AsyncHttp.post("http://www.shop.example/Site/Ajax/Ajax_InvoiceTitle.ashx", params, new BaseJsonHttpResponseHandler<NotDataResult>() {
			@Override
			public void onStart() {
				lodinDialog = CustomProgressDialog.show(context, "删除中...", false, null);
				Mlog.d(MTAG, " onStart  :http://www.shop.example/Site/Ajax/Ajax_InvoiceTitle.ashx");
				super.onStart();
			}
			
			@Override
			public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse,NotDataResult response) {
				Mlog.d(MTAG, " onSuccess statusCode :" + statusCode);
				Mlog.d(MTAG, " onSuccess rawJsonResponse :" + rawJsonResponse);
				// parseResponse runs first and may already have closed the dialog, so it is
				// checked before cancelling.
				if (lodinDialog.isShowing())
					lodinDialog.cancel();
				if(statusCode == 200 && response != null){
					if(response.getCode() == 1){
						listData.remove(position);
						// Shifts each selection state after the removed item down by one so keys
						// again match positions; for example, with three items and position 0
						// deleted, the size becomes 2, keys 0 and 1 take the values of keys 1 and
						// 2, and the stale key 2 is then removed.
						for (int i = position; i < listData.size(); i++) isSelected.put(i, isSelected.get(i + 1));
						isSelected.remove(listData.size());
						notifyDataSetChanged();
					}else{
						ToastUtil.getInstance().showToast(context, response.getMsg());
					}
				}
			}
			
			@Override
			public void onFailure(int statusCode, Header[] headers,
					Throwable throwable, String rawJsonData, NotDataResult errorResponse) {
				Mlog.d(MTAG, " onFailure statusCode :" + statusCode);
				Mlog.d(MTAG, " onFailure rawJsonResponse :" + rawJsonData);
				// Failures only close the dialog; nothing is shown to the user and the list is
				// unchanged.
				if (lodinDialog.isShowing())
					lodinDialog.cancel();
			}
			
			@Override
			protected NotDataResult parseResponse(String rawJsonData, boolean isFailure)
					throws Throwable {
				Mlog.d(MTAG, "parseResponse  rawJsonResponse :" + rawJsonData);
				Mlog.d(MTAG, "parseResponse  isFailure :" + isFailure);
				if (lodinDialog.isShowing())
					lodinDialog.cancel();
				// An empty body yields a null result, which onSuccess treats as no action.
				if (!TextUtils.isEmpty(rawJsonData)) {
					return JsonParser.json2object(rawJsonData, NotDataResult.class);
				}
				return null;
			}
		});
	}
	
	static class ViewHolder {
		RelativeLayout item_address;
		CheckBox cb_address;
		TextView tv_clear_address;
		TextView tv_clear_rise;
	}
}
