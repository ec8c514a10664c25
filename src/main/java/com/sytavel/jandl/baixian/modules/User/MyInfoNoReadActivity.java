/*
 * Shows the signed-in user's messages from a paged server endpoint, with pull-to-refresh,
 * load-more, tap-to-mark-read and an edit mode for deleting selected messages or marking all as
 * read. onCreate reads the stored login record for LoginID, binds the views, builds the adapter
 * around the shared myInfoNoReadResult and fetches page 1. Each of the four network methods posts
 * to the same endpoint with a different action, and their callbacks update the list, the progress
 * dialog and the refresh widget. An odd isChoose means edit mode, which blocks refresh, load and
 * row taps, while list collects the selected UserMsgIDs. isSetOneRead records any change and is
 * handed back to the caller, with result code 4, when the activity closes.
 */
package com.sytavel.jandl.baixian.modules.User;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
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
import com.sytavel.jandl.baixian.customizedview.CustomProgressDialog;
import com.sytavel.jandl.baixian.entity.LoginResult;
import com.sytavel.jandl.baixian.entity.MyInfoNoReadResult;
import com.sytavel.jandl.baixian.modules.Home.ui.RefreshLayout;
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
import java.util.Arrays;

/**
 * 我的消息
 */
public class MyInfoNoReadActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, RefreshLayout.OnLoadListener, AdapterView.OnItemClickListener {

	public static final String MTAG = "MyInfoNoReadActivity";

	@Bind(R.id.top_title_1)
	TextView topTitle1;
	@Bind(R.id.top_back_1)
	ImageView topBack1;
	@Bind(R.id.top_menu_1)
	TextView topMenu1;
	@Bind(R.id.top_more_1)
	TextView topMore1;
	@Bind(R.id.my_info_listview)
	ListView myInfoListview;
	@Bind(R.id.my_info_refresh_widget)
	RefreshLayout myInfoRefreshWidget;
	@Bind(R.id.my_info_read)
	Button myInfoRead;
	@Bind(R.id.my_info_delete)
	Button myInfoDelete;
	@Bind(R.id.my_info_edit_layout)
	LinearLayout myInfoEditLayout;
	@Bind(R.id.my_info_checkBox)
	CheckBox myInfoCheckBox;

	private View headerView;
	private CustomProgressDialog dialog = null;
	private MyInfoNoReadAdapter adapter;
	private LoginResult loginResult;
	/**
	 * Stays null when no stored user or login id exists, and is sent as-is in every request.
	 */
	private String LoginID;
	/**
	 * The adapter is built around this object. Replacing it therefore needs adapter.Update, while
	 * appending rows to its data only needs notifyDataSetChanged.
	 */
	private MyInfoNoReadResult myInfoNoReadResult=new MyInfoNoReadResult();

	//页数
	private int loadPage = 1;
	//分页大小
	private int loadPageSize = 10;
	/**
	 * Incremented each time edit mode toggles with rows present; odd means edit mode is on, even
	 * means it is off.
	 */
	private int isChoose = 0;
	private String deleteMsgID = "";
	//是否修改了消息，返回时传给上一页面
	private boolean isSetOneRead = false;
	/**
	 * The UserMsgIDs currently selected in edit mode. The adapter's Choice and Detele callbacks
	 * fill it one row at a time, and allSelect fills it in bulk.
	 */
	private ArrayList<Integer> list = new ArrayList<>();


	/**
	 * The header is inflated before binding. The views must be bound before initNav and setAdapter
	 * touch them, and the adapter must exist before the first fetch returns.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_info_noread);
		headerView = LayoutInflater.from(this).inflate(R.layout.purchasefragment_heardview, null);
		ButterKnife.bind(this);
		//获取用户资料
		LoginID=null;
		// Parses the JSON saved under "user_info"; if that gives null, LoginID keeps the null set
		// just above.
		loginResult = JsonParser.json2object(SharedPreferencesUtils.getStringValue(this, "user_info"),
				LoginResult.class);
		if (loginResult!=null) {
			if (loginResult.getData().getLoginID()!=null) {
				LoginID = loginResult.getData().getLoginID();
			}
		}
		initNav();
		setAdapter();
		// Fetches the first 10 rows with the dialog shown, as a refresh rather than a load, so
		// paging starts from page 1.
		getMyInfo(1, 10, true, false);

	}

	/**
	 * The top-right text button toggles edit mode, and the activity itself handles refresh,
	 * load-more and row clicks.
	 */
	public void initNav() {
		topTitle1.setText("我的消息");
		topMore1.setText(R.string.edite_text);
		topMore1.setBackgroundResource(R.drawable.shoping_car_bg_select);
		topMore1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				isEdit();
			}
		});
		myInfoRefreshWidget.setOnRefreshListener(this);
		myInfoRefreshWidget.setOnLoadListener(this);
		myInfoListview.setOnItemClickListener(this);
	}

	/**
	 * The header goes in before setAdapter so the ListView wraps the adapter with it. This is also
	 * why row positions are one higher than data indexes in onItemClick.
	 */
	private void setAdapter() {
		adapter = new MyInfoNoReadAdapter(this, myInfoNoReadResult);
		adapter.setChoiceInfo(new Choice());
		adapter.setCancelChoiceInfo(new Detele());
		myInfoListview.addHeaderView(headerView);
		myInfoListview.setAdapter(adapter);
	}

	/**
	 * With no result or no data it only shows a toast. Otherwise it clears every selection, then
	 * toggles edit mode if there are rows. For example, isChoose going from 0 to 1 enters edit
	 * mode: the label changes to cancel and the action bar appears. Going from 1 to 2 leaves it.
	 * An empty data list clears the selection but leaves the mode unchanged. The delete and
	 * read-all handlers call this after success, which flips edit mode off again.
	 */
	private void isEdit() {
		if(myInfoNoReadResult==null||myInfoNoReadResult.getData()==null){
			Toast.makeText(this,"暂无消息",Toast.LENGTH_SHORT).show();
		}else{
			list.clear();
			for (int i = 0; i < myInfoNoReadResult.getData().size(); i++) {
				myInfoNoReadResult.getData().get(i).setIsSelect(false);
				adapter.notifyDataSetChanged();
			}
			if (myInfoNoReadResult.getData() != null && myInfoNoReadResult.getData().size() > 0) {
				isChoose++;
				if (isChoose % 2 == 1) {
					topMore1.setText(R.string.cancel_text);
					for (int i = 0; i < myInfoNoReadResult.getData().size(); i++) {
						myInfoNoReadResult.getData().get(i).setIsEdit(true);
						myInfoNoReadResult.getData().get(i).setIsSelect(false);
						adapter.notifyDataSetChanged();
					}
					myInfoEditLayout.setVisibility(View.VISIBLE);
				} else {
					topMore1.setText(R.string.edite_text);
					for (int i = 0; i < myInfoNoReadResult.getData().size(); i++) {
						myInfoNoReadResult.getData().get(i).setIsEdit(false);
						adapter.notifyDataSetChanged();
					}
					myInfoEditLayout.setVisibility(View.GONE);
				}
			}
		}

	}

	//全选
	@OnClick(R.id.my_info_checkBox)
	void allSelect() {
		// isChecked already reflects the click. If checked, every row is selected and list ends
		// with all IDs in data order; if unchecked, every row is deselected and list is empty.
		list.clear();
		for (int i = 0; i < myInfoNoReadResult.getData().size(); i++) {
			if (myInfoCheckBox.isChecked()) {
				myInfoNoReadResult.getData().get(i).setIsSelect(true);
				int tmp = myInfoNoReadResult.getData().get(i).getUserMsgID();
				list.add(tmp);
			} else {
				myInfoNoReadResult.getData().get(i).setIsSelect(false);
				list.clear();
			}
		}
		adapter.notifyDataSetChanged();

	}

	@OnClick(R.id.my_info_read)
	//全部标为已读
	void readLisenter() {
		// Asks the server to mark every message read; the current selection is not used.
		setAllRead();
	}

	//删除消息
	@OnClick(R.id.my_info_delete)
	void deleteLisenter() {
		// Example: list [12, 7] becomes the array {12, 7}. Arrays.toString gives "[12, 7]", and
		// stripping the brackets leaves "12, 7", which is sent as arrUserMsgID.
		if (list.size() <= 0) {
			Toast.makeText(this, "请选择消息", Toast.LENGTH_SHORT).show();
		} else {
			int ids[] = {};
			for (int i = 0; i < list.size(); i++) {
				ids = insertInt(ids, list.get(i));
			}
			String deleteMsgID = Arrays.toString(ids);
			deleteMsgID = deleteMsgID.replace("[", "");
			deleteMsgID = deleteMsgID.replace("]", "");
			Mlog.d(MTAG, " deleteMsgID-----  :" + deleteMsgID);
			setMyInfoDelete(deleteMsgID);
		}

	}

	/**
	 * Returns a new array one element longer with value at the end; arr itself is left unchanged.
	 */
	private int[] insertInt(int[] arr, int value) {
		int len = arr.length;
		int[] tmp = new int[len + 1];
		System.arraycopy(arr, 0, tmp, 0, len);
		tmp[len] = value;
		return tmp;
	}

	/**
	 * Called by the adapter when a row is selected, with position indexing the data list directly
	 * (no header offset).
	 */
	class Choice implements MyInfoNoReadAdapter.ChoiceInfo {
		@Override
		public void choice(int position) {
			int tmp = myInfoNoReadResult.getData().get(position).getUserMsgID();
			list.add(tmp);
		}
	}

	/**
	 * Called by the adapter when a row is deselected. It removes entries of list equal to that
	 * row's UserMsgID.
	 */
	class Detele implements MyInfoNoReadAdapter.CancelChoiceInfo {
		@Override
		public void cancelChoice(int position) {
			int tmp = myInfoNoReadResult.getData().get(position).getUserMsgID();
			for (int i = 0; i < list.size(); i++) {
				if (tmp == list.get(i)) {
					list.remove(i);
				}
			}
		}
	}

	//设置单个消息已读
	private void setOneRaed(int UserMsgID,final int position ) {
		// Marks a single message read. After the server confirms with code 1, it flips only that
		// row locally instead of reloading the list.
		RequestParams params = new RequestParams();
		// sign, time, request_type, action and LoginID are sent by all four requests in this
		// class; only action and the extra fields differ.
		params.put("sign", Constant.SIGN_VALUE);
		params.put("time", Constant.TIME_VALUE);
		params.put("request_type", "app");
		params.put("action", "updateisread_1");
		params.put("LoginID", LoginID);
		params.put("UserMsgID", UserMsgID);

		AsyncHttp.post("http://api.shop.example/Site/Ajax/Ajax_UserMsg.ashx", params, new BaseJsonHttpResponseHandler<MyInfoNoReadResult>() {
			@Override
			public void onStart() {
				Mlog.d(MTAG, " onStart  :http://api.shop.example/Site/Ajax/Ajax_UserMsg.ashx");
				super.onStart();
			}

			@Override
			public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse, MyInfoNoReadResult response) {
				Mlog.d(MTAG, "getVerificationCode onSuccess rawJsonResponse:", rawJsonResponse);
				if (statusCode == 200&&response!=null) {
					if(response.getCode()==1){
						// position is the data index captured when the row was tapped, so it
						// refers to the same row provided the list was not replaced in between.
						myInfoNoReadResult.getData().get(position).setIsRead(1);
						adapter.notifyDataSetChanged();
						isSetOneRead =true;
					}
				}
				if (dialog.isShowing()) {
					dialog.cancel();
				}
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, Throwable throwable, String rawJsonData, MyInfoNoReadResult errorResponse) {
				if (dialog.isShowing()) {
					dialog.cancel();
				}
				Mlog.d(MTAG, "getVerificationCode onFailure rawJsonData:", rawJsonData);
			}

			@Override
			protected MyInfoNoReadResult parseResponse(String rawJsonData, boolean isFailure) throws Throwable {
				if (dialog.isShowing()) {
					dialog.cancel();
				}
				// An empty body parses to null, and the success handlers treat a null response as
				// no result.
				return !TextUtils.isEmpty(rawJsonData) ? JsonParser.json2object(rawJsonData, MyInfoNoReadResult.class) : null;
			}
		});

	}

	/**
	 * Deletes the given comma-separated IDs. On code 1 it leaves edit mode through isEdit, flags
	 * the change and reloads page 1.
	 */
	private void setMyInfoDelete(String deleteMsgID) {
		RequestParams params = new RequestParams();
		params.put("sign", Constant.SIGN_VALUE);
		params.put("time", Constant.TIME_VALUE);
		params.put("request_type", "app");
		params.put("action", "delselect");
		params.put("LoginID", LoginID);
		params.put("arrUserMsgID", deleteMsgID);

		AsyncHttp.post("http://api.shop.example/Site/Ajax/Ajax_UserMsg.ashx", params, new BaseJsonHttpResponseHandler<MyInfoNoReadResult>() {
			@Override
			public void onStart() {
				Mlog.d(MTAG, " onStart  :http://api.shop.example/Site/Ajax/Ajax_UserMsg.ashx");
				dialog = CustomProgressDialog.show(MyInfoNoReadActivity.this, "删除中", false, null);
				super.onStart();
			}

			@Override
			public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse, MyInfoNoReadResult response) {
				Mlog.d(MTAG, "getVerificationCode onSuccess rawJsonResponse:", rawJsonResponse);
				if (statusCode == 200&&response!=null) {
					// The server's message is shown whatever the code; only code 1 changes the
					// list.
					ToastUtil.getInstance().showToast(MyInfoNoReadActivity.this,response.getMsg());
					if(response.getCode()==1){
						isEdit();
						isSetOneRead =true;
						getMyInfo(1, 10, true, false);
					}
				}
				if (dialog.isShowing()) {
					dialog.cancel();
				}
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, Throwable throwable, String rawJsonData, MyInfoNoReadResult errorResponse) {
				if (dialog.isShowing()) {
					dialog.cancel();
				}
				Mlog.d(MTAG, "getVerificationCode onFailure rawJsonData:", rawJsonData);
				ToastUtil.getInstance().showToast(MyInfoNoReadActivity.this,"删除失败");
			}

			@Override
			protected MyInfoNoReadResult parseResponse(String rawJsonData, boolean isFailure) throws Throwable {
				if (dialog.isShowing()) {
					dialog.cancel();
				}
				return !TextUtils.isEmpty(rawJsonData) ? JsonParser.json2object(rawJsonData, MyInfoNoReadResult.class) : null;
			}
		});

	}

	/**
	 * Marks all of LoginID's messages read. Success follows the same path as delete: leave edit
	 * mode, reload page 1 and flag the change.
	 */
	private void setAllRead() {
		RequestParams params = new RequestParams();
		params.put("sign", Constant.SIGN_VALUE);
		params.put("time", Constant.TIME_VALUE);
		params.put("request_type", "app");
		params.put("action", "Settoread");
		params.put("LoginID", LoginID);

		AsyncHttp.post("http://api.shop.example/Site/Ajax/Ajax_UserMsg.ashx", params, new BaseJsonHttpResponseHandler<MyInfoNoReadResult>() {
			@Override
			public void onStart() {
				Mlog.d(MTAG, " onStart  :http://api.shop.example/Site/Ajax/Ajax_UserMsg.ashx");
				dialog = CustomProgressDialog.show(MyInfoNoReadActivity.this, "获取中", false, null);
				super.onStart();
			}

			@Override
			public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse, MyInfoNoReadResult response) {
				Mlog.d(MTAG, "getVerificationCode onSuccess rawJsonResponse:", rawJsonResponse);
				if (statusCode == 200&&response!=null) {
					ToastUtil.getInstance().showToast(MyInfoNoReadActivity.this,response.getMsg());
					if(response.getCode()==1){
						isEdit();
						getMyInfo(1, 10, true, false);
						isSetOneRead =true;
					}
				}
				if (dialog.isShowing()) {
					dialog.cancel();
				}
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, Throwable throwable, String rawJsonData, MyInfoNoReadResult errorResponse) {
				if (dialog.isShowing()) {
					dialog.cancel();
				}
				Mlog.d(MTAG, "getVerificationCode onFailure rawJsonData:", rawJsonData);
				ToastUtil.getInstance().showToast(MyInfoNoReadActivity.this,"设置失败");
			}

			@Override
			protected MyInfoNoReadResult parseResponse(String rawJsonData, boolean isFailure) throws Throwable {
				if (dialog.isShowing()) {
					dialog.cancel();
				}
				return !TextUtils.isEmpty(rawJsonData) ? JsonParser.json2object(rawJsonData, MyInfoNoReadResult.class) : null;
			}
		});

	}


	/**
	 * IsLoad false replaces the list and resets paging; true appends a further page. IsShowDialog
	 * true shows the progress dialog. False means the refresh widget started the call, so its
	 * spinner is stopped when the call ends.
	 */
	private void getMyInfo(int Page, int PageSize,
						   final boolean IsShowDialog, final boolean IsLoad) {
		RequestParams params = new RequestParams();
		params.put("sign", Constant.SIGN_VALUE);
		params.put("time", Constant.TIME_VALUE);
		params.put("request_type", "app");
		params.put("action", "allnews");
		params.put("LoginID", LoginID);
		params.put("pageSize", PageSize);
		params.put("page", Page);

		AsyncHttp.post("http://api.shop.example/Site/Ajax/Ajax_UserMsg.ashx", params, new BaseJsonHttpResponseHandler<MyInfoNoReadResult>() {
			@Override
			public void onStart() {
				Mlog.d(MTAG, " onStart  :http://api.shop.example/Site/Ajax/Ajax_UserMsg.ashx");
				if (IsShowDialog) {
					dialog = CustomProgressDialog.show(MyInfoNoReadActivity.this, "获取中", false, null);
				}
				super.onStart();
			}

			@Override
			public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse, MyInfoNoReadResult response) {
				Mlog.d(MTAG, "getVerificationCode onSuccess rawJsonResponse:", rawJsonResponse);
				if (dialog.isShowing()) {
					dialog.cancel();
				}
				if (!IsShowDialog) {
					myInfoRefreshWidget.setRefreshing(false);
				}
				if (IsLoad) {
					myInfoRefreshWidget.setLoading(false);
					if (statusCode == 200&&response!=null) {
						// The two expected status messages are not shown; any other message
						// appears as a toast.
						if(response.getMsg().equals("获取成功")||response.getMsg().equals("暂无数据")){

						}else{
							ToastUtil.getInstance().showToast(MyInfoNoReadActivity.this,response.getMsg());
						}
						if (response.getCode() == 1) {
							if (response.getData() != null) {
								// Example: loadPage 1, onLoad asks for page 2, and on success
								// loadPage becomes 2, so the next load asks for page 3. After this
								// increment loadPage is always above 1, so the replacing branch
								// runs only when the current result or its data is null.
								loadPage++;
								if (loadPage > 1 && myInfoNoReadResult != null && myInfoNoReadResult.getData() != null) {
									for (int i = 0; i < response.getData().size(); i++) {
										// Appended rows start out of edit mode, because load-more
										// is refused while edit mode is on.
										response.getData().get(i).setIsEdit(false);
										myInfoNoReadResult.getData().add(response.getData().get(i));
									}
								} else {
									myInfoNoReadResult = response;
									adapter.Update(myInfoNoReadResult);
								}
								adapter.notifyDataSetChanged();
							}
						}
					}

				} else {
					// A refresh resets paging before parsing, so the next load-more asks for page
					// 2.
					loadPage = 1;
					loadPageSize = 10;
					if (statusCode == 200&&response!=null) {
						if(response.getMsg().equals("获取成功")||response.getMsg().equals("暂无数据")){

						}else{
							ToastUtil.getInstance().showToast(MyInfoNoReadActivity.this,response.getMsg());
						}
						if (response.getCode() == 1) {
							if (response.getData() != null) {
								for (int i = 0; i < response.getData().size(); i++) {
									response.getData().get(i).setIsEdit(false);
								}
								myInfoNoReadResult = response;
								adapter.Update(myInfoNoReadResult);
							}else{
								// Code 1 with no data empties the list. isEdit then shows its
								// empty toast, and a later load replaces this null with its own
								// response.
								myInfoNoReadResult =null;
								adapter.Update(myInfoNoReadResult);
							}
						}
					}
				}
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, Throwable throwable, String rawJsonData, MyInfoNoReadResult errorResponse) {
				if (dialog.isShowing()) {
					dialog.cancel();
				}
				// Only widget-started calls have a spinner to stop; dialog-started calls already
				// closed the dialog above.
				if (!IsShowDialog) {
					myInfoRefreshWidget.setRefreshing(false);
					myInfoRefreshWidget.setLoading(false);
				}
				Mlog.d(MTAG, "getVerificationCode onFailure rawJsonData:", rawJsonData);
				ToastUtil.getInstance().showToast(MyInfoNoReadActivity.this,"获取失败");
			}

			@Override
			protected MyInfoNoReadResult parseResponse(String rawJsonData, boolean isFailure) throws Throwable {
				if (dialog.isShowing()) {
					dialog.cancel();
				}
				return !TextUtils.isEmpty(rawJsonData) ? JsonParser.json2object(rawJsonData, MyInfoNoReadResult.class) : null;
			}
		});

	}

	@OnClick(R.id.top_back_1)
	void backLisenter() {
		// Passes isSetOneRead back with result code 4, so the caller can tell whether any message
		// changed.
		Intent intent = new Intent();
		intent.putExtra("isSetOneRead",isSetOneRead);
		setResult(4,intent);
		finish();
	}

	@Override
	public void onRefresh() {
		// In edit mode a refresh is refused: the spinners stop at once so the rows and the
		// selection stay as they are.
		if (isChoose % 2 == 1) {
			myInfoRefreshWidget.setRefreshing(false);
			myInfoRefreshWidget.setLoading(false);
		} else {
			getMyInfo(1, 10, false, false);
		}
	}

	@Override
	public void onLoad() {
		if (isChoose % 2 == 1) {
			myInfoRefreshWidget.setRefreshing(false);
			myInfoRefreshWidget.setLoading(false);
		} else {
			// loadPage only advances when a load succeeds with data, so a failed load asks for the
			// same page again next time.
			getMyInfo(loadPage+1, loadPageSize, false, true);
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Position 0 is the header view, which has no message behind it.
		if(position!=0){
				//列表有头部视图，位置需减一
				int i = position-1;
				// Taps mark a message read only outside edit mode; in edit mode selection goes
				// through the adapter's callbacks instead.
				if (isChoose%2==0) {
					setOneRaed(myInfoNoReadResult.getData().get(i).getUserMsgID(),i);
				}
		}


	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Handling only the first key event keeps a held back key from finishing twice. It returns
		// the same result as backLisenter.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			Intent intent = new Intent();
			intent.putExtra("isSetOneRead",isSetOneRead);
			setResult(4,intent);
			finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
