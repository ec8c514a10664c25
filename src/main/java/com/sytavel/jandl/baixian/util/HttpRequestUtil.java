/*
 * Sends form posts that read user, supplier and buyer data and submit a supplier's company
 * details. Each method builds RequestParams with the shared sign, time and request_type fields
 * plus an action and LoginID. It then hands AsyncHttp.post an anonymous
 * BaseJsonHttpResponseHandler. That handler shows a dialog in onStart, parses the body with
 * JsonParser in parseResponse, and in onSuccess or onFailure writes the parsed object into the
 * matching static field and toasts its message. The method returns that static field as it stands
 * once post returns.
 */
package com.sytavel.jandl.baixian.util;

import com.sytavel.jandl.baixian.base.AppAplication;
import com.sytavel.jandl.baixian.base.Constant;
import com.sytavel.jandl.baixian.customizedview.CustomProgressDialog;
import com.sytavel.jandl.baixian.entity.BuyerDataResult;
import com.sytavel.jandl.baixian.entity.LoginResult;
import com.sytavel.jandl.baixian.entity.NotDataResult;
import com.sytavel.jandl.baixian.entity.SupplierDataResult;
import com.loopj.android.http.BaseJsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.util.TextUtils;

/**
 * Static helpers that post to the user, supplier and buyer endpoints. Each result is stored in a
 * static field, and each request keeps and cancels the progress dialog its own onStart showed.
 */
public class HttpRequestUtil {

	/**
	 * Shared by every caller and overwritten by each getUserData callback, so it holds the latest
	 * result, not one tied to a given LoginID.
	 */
	public static LoginResult loginResult=null;
	public static SupplierDataResult supplierDataResult=null;
	public static BuyerDataResult buyerDataResult=null;

	/**
	 * Written only by the callbacks of supplierBusinessApprove.
	 */
	public static NotDataResult notDataResult=null;

	/*获取个人信息*/
	public static LoginResult getUserData(String LoginID) {
		Mlog.d("getUserData", " click login...");
		RequestParams params = new RequestParams();
		// sign and time come from shared constants and are the same for every request in this
		// class.
		params.put("sign",Constant.SIGN_VALUE);
		params.put("time",Constant.TIME_VALUE);
		params.put("request_type","app");
		params.put("action","basicinfo");
		params.put("LoginID", LoginID);
		AsyncHttp.post("https://www.produce-hub.example/Site/Ajax/Ajax_User.ashx", params, new BaseJsonHttpResponseHandler<LoginResult>() {
			@Override
			protected LoginResult parseResponse(String rawJsonData, boolean isFailure) throws Throwable {
				Mlog.d("getUserData", "parseResponse  rawJsonResponse :" + rawJsonData);
				Mlog.d("getUserData", "parseResponse  isFailure :" + isFailure);
				// parseResponse and the callbacks all cancel the dialog, so whichever runs first
				// closes it. The isShowing check keeps the later ones from cancelling it again.
				// This relies on onStart having assigned dialog first.
				if (dialog.isShowing()){
					dialog.cancel();
				}
				// An empty body yields null instead of a parse attempt. onSuccess then sees a null
				// response and leaves loginResult unchanged.
				return (!TextUtils.isEmpty(rawJsonData)) ? JsonParser.json2object(rawJsonData,LoginResult.class): null;

			}
			// Each handler instance owns its own dialog, so overlapping requests close only their
			// own.
			private CustomProgressDialog dialog;
			@Override
			public void onStart() {
				Mlog.d("getUserData", " onStart  :https://www.produce-hub.example/Site/Ajax/Ajax_User.ashx");
				dialog = CustomProgressDialog.show(AppAplication.context, "发送请求中...", false,null);
				super.onStart();
			}
			@Override
			public void onFailure(int statusCode, Header[] headers,Throwable throwable, String rawJsonData,	LoginResult errorResponse) {
				Mlog.d("getUserData", " onFailure statusCode :" + statusCode);
				Mlog.d("getUserData", " onFailure rawJsonResponse :" + rawJsonData);
				if (dialog.isShowing()){
					dialog.cancel();
				}
				// Assigned even when errorResponse is null, so a failure without a parsable body
				// clears any earlier result.
				loginResult = errorResponse;
				// Both branches toast the same message, so any non-null error body is shown
				// whatever its code. A null body shows nothing.
				if (errorResponse!=null && errorResponse.getCode()==1){
					ToastUtil.getInstance().showToast(AppAplication.context, errorResponse.getMsg());
				}else if (errorResponse!=null){
					ToastUtil.getInstance().showToast(AppAplication.context, errorResponse.getMsg());
				}

			}
			@Override
			public void onSuccess(int statusCode, Header[] headers,String rawJsonResponse, LoginResult response) {
				Mlog.d("getUserData", " onSuccess statusCode :" + statusCode);
				Mlog.d("getUserData", " onSuccess rawJsonResponse :" + rawJsonResponse);
				if (dialog.isShowing()) {
					dialog.cancel();
				}
				// Only status 200 with a parsed body is stored. Any other success status, or an
				// empty body, leaves the previous loginResult in place.
				if (statusCode==200 && response!=null){
					loginResult = response;
					ToastUtil.getInstance().showToast(AppAplication.context,response.getMsg());
				}
			}

		});
		// The value returned is whatever the field holds at this point, since it is assigned only
		// inside the callbacks above.
		return loginResult;
	}

	// 供应商
	public static SupplierDataResult getSupplierData(String LoginID){
		Mlog.d("getSupplierData", " click login...");
		RequestParams params = new RequestParams();
		params.put("sign",Constant.SIGN_VALUE);
		params.put("time",Constant.TIME_VALUE);
		params.put("request_type","app");
		params.put("action","get_supplier");
		params.put("LoginID", LoginID);
		// Follows the same handler pattern as getUserData, parsing into SupplierDataResult and
		// storing it in supplierDataResult.
		AsyncHttp.post("https://www.produce-hub.example/Site/Ajax/Ajax_Supplier.ashx", params, new BaseJsonHttpResponseHandler<SupplierDataResult>() {
			@Override
			protected SupplierDataResult parseResponse(String rawJsonData, boolean isFailure) throws Throwable {
				Mlog.d("getSupplierData", "parseResponse  rawJsonResponse :" + rawJsonData);
				Mlog.d("getSupplierData", "parseResponse  isFailure :" + isFailure);
				if (dialog.isShowing()){
					dialog.cancel();
				}
				return (!TextUtils.isEmpty(rawJsonData)) ? JsonParser.json2object(rawJsonData,SupplierDataResult.class): null;

			}
			private CustomProgressDialog dialog;
			@Override
			public void onStart() {
				Mlog.d("getSupplierData", " onStart  :https://www.produce-hub.example/Site/Ajax/Ajax_Supplier.ashx");
				dialog = CustomProgressDialog.show(AppAplication.context, "发送请求中...", false,null);
				super.onStart();
			}
			@Override
			public void onFailure(int statusCode, Header[] headers,Throwable throwable, String rawJsonData,	SupplierDataResult errorResponse) {
				Mlog.d("getSupplierData", " onFailure statusCode :" + statusCode);
				Mlog.d("getSupplierData", " onFailure rawJsonResponse :" + rawJsonData);
				if (dialog.isShowing()){
					dialog.cancel();
				}
				// As in getUserData, a failure with no parsable body sets this to null.
				supplierDataResult = errorResponse;
				if (errorResponse!=null && errorResponse.getCode()==1){
					ToastUtil.getInstance().showToast(AppAplication.context, errorResponse.getMsg());
				}else if (errorResponse!=null){
					ToastUtil.getInstance().showToast(AppAplication.context, errorResponse.getMsg());
				}

			}
			@Override
			public void onSuccess(int statusCode, Header[] headers,String rawJsonResponse, SupplierDataResult response) {
				Mlog.d("getSupplierData", " onSuccess statusCode :" + statusCode);
				Mlog.d("getSupplierData", " onSuccess rawJsonResponse :" + rawJsonResponse);
				if (dialog.isShowing()) {
					dialog.cancel();
				}
				// Stores only a status-200 reply with a non-empty body; otherwise the earlier
				// supplierDataResult stays.
				if (statusCode==200 && response!=null){
					supplierDataResult = response;
					ToastUtil.getInstance().showToast(AppAplication.context,response.getMsg());
				}
			}

		});
		// Returns the field as set by any callback that has run by now, not necessarily the reply
		// to this call.
		return supplierDataResult;
	}
	// 采购商
	public static BuyerDataResult getBuyerData(String LoginID){
		Mlog.d("getBuyerData", " click login...");
		RequestParams params = new RequestParams();
		params.put("sign",Constant.SIGN_VALUE);
		params.put("time",Constant.TIME_VALUE);
		params.put("request_type","app");
		params.put("action","get_supplier");
		params.put("LoginID", LoginID);
		// Follows the same pattern again, storing the parsed BuyerDataResult in buyerDataResult.
		AsyncHttp.post("https://www.produce-hub.example/Site/Ajax/Ajax_Buyer.ashx", params, new BaseJsonHttpResponseHandler<BuyerDataResult>() {
			@Override
			protected BuyerDataResult parseResponse(String rawJsonData, boolean isFailure) throws Throwable {
				Mlog.d("getBuyerData", "parseResponse  rawJsonResponse :" + rawJsonData);
				Mlog.d("getBuyerData", "parseResponse  isFailure :" + isFailure);
				if (dialog.isShowing()){
					dialog.cancel();
				}
				return (!TextUtils.isEmpty(rawJsonData)) ? JsonParser.json2object(rawJsonData,BuyerDataResult.class): null;

			}
			private CustomProgressDialog dialog;
			@Override
			public void onStart() {
				Mlog.d("getBuyerData", " onStart  :https://www.produce-hub.example/Site/Ajax/Ajax_Buyer.ashx");
				dialog = CustomProgressDialog.show(AppAplication.context, "发送请求中...", false,null);
				super.onStart();
			}
			@Override
			public void onFailure(int statusCode, Header[] headers,Throwable throwable, String rawJsonData,	BuyerDataResult errorResponse) {
				Mlog.d("getBuyerData", " onFailure statusCode :" + statusCode);
				Mlog.d("getBuyerData", " onFailure rawJsonResponse :" + rawJsonData);
				if (dialog.isShowing()){
					dialog.cancel();
				}
				// A failure with no parsable body clears buyerDataResult to null.
				buyerDataResult = errorResponse;
				if (errorResponse!=null && errorResponse.getCode()==1){
					ToastUtil.getInstance().showToast(AppAplication.context, errorResponse.getMsg());
				}else if (errorResponse!=null){
					ToastUtil.getInstance().showToast(AppAplication.context, errorResponse.getMsg());
				}

			}
			@Override
			public void onSuccess(int statusCode, Header[] headers,String rawJsonResponse, BuyerDataResult response) {
				Mlog.d("getBuyerData", " onSuccess statusCode :" + statusCode);
				Mlog.d("getBuyerData", " onSuccess rawJsonResponse :" + rawJsonResponse);
				if (dialog.isShowing()) {
					dialog.cancel();
				}
				if (statusCode==200 && response!=null){
					buyerDataResult = response;
					ToastUtil.getInstance().showToast(AppAplication.context,response.getMsg());
				}
			}

		});
		// Like the other getters, this returns the field's current value, which only the callbacks
		// assign.
		return buyerDataResult;
	}

	/*提交供应商*/
	public static NotDataResult supplierBusinessApprove(String LoginID,SupplierDataResult result) {
		Mlog.d("getBuyerData", " click login...");
		RequestParams params = new RequestParams();
		params.put("sign", Constant.SIGN_VALUE);
		params.put("time", Constant.TIME_VALUE);
		params.put("request_type", "app");
		params.put("action", "add_com");
		params.put("LoginID", LoginID);
		// Every company field is read from result.getData(), so result and its data must be
		// non-null. A null here throws before any request is sent.
		params.put("CompanyName", result.getData().getCompanyName());
		params.put("ProvinceID", result.getData().getProvinceID());
		params.put("CityID", result.getData().getCityID());
		params.put("AreaID", result.getData().getAreaID());
		params.put("CompanyAddress", result.getData().getCompanyAddress());
		params.put("EnterpriseLegal", result.getData().getEnterpriseLegal());
		params.put("OperatorName", result.getData().getOperatorName());
		params.put("OperatorPositions", result.getData().getOperatorPositions());
		params.put("OperatorContact", result.getData().getOperatorContact());
		// Posts the company fields to the supplier endpoint with the add_com action. The reply is
		// parsed into NotDataResult and stored in notDataResult.
		AsyncHttp.post("https://www.produce-hub.example/Site/Ajax/Ajax_Supplier.ashx", params, new BaseJsonHttpResponseHandler<NotDataResult>() {
			@Override
			protected NotDataResult parseResponse(String rawJsonData, boolean isFailure) throws Throwable {
				Mlog.d("getBuyerData", "parseResponse  rawJsonResponse :" + rawJsonData);
				Mlog.d("getBuyerData", "parseResponse  isFailure :" + isFailure);
				if (dialog.isShowing()){
					dialog.cancel();
				}
				return (!TextUtils.isEmpty(rawJsonData)) ? JsonParser.json2object(rawJsonData,NotDataResult.class): null;
			}
			private CustomProgressDialog dialog;
			@Override
			public void onStart() {
				Mlog.d("getBuyerData", " onStart  :https://www.produce-hub.example/Site/Ajax/Ajax_Supplier.ashx");
				dialog = CustomProgressDialog.show(AppAplication.context, "发送请求中...", false,null);
				super.onStart();
			}
			@Override
			public void onFailure(int statusCode, Header[] headers,Throwable throwable, String rawJsonData,	NotDataResult errorResponse) {
				Mlog.d("getBuyerData", " onFailure statusCode :" + statusCode);
				Mlog.d("getBuyerData", " onFailure rawJsonResponse :" + rawJsonData);
				if (dialog.isShowing()){
					dialog.cancel();
				}
				// A failed submit with no parsable body leaves notDataResult null, so callers
				// cannot tell it from a request that has not answered yet.
				notDataResult = errorResponse;
				if (errorResponse!=null && errorResponse.getCode()==1){
					ToastUtil.getInstance().showToast(AppAplication.context, errorResponse.getMsg());
				}else if (errorResponse!=null){
					ToastUtil.getInstance().showToast(AppAplication.context, errorResponse.getMsg());
				}

			}
			@Override
			public void onSuccess(int statusCode, Header[] headers,String rawJsonResponse, NotDataResult response) {
				Mlog.d("getBuyerData", " onSuccess statusCode :" + statusCode);
				Mlog.d("getBuyerData", " onSuccess rawJsonResponse :" + rawJsonResponse);
				if (dialog.isShowing()) {
					dialog.cancel();
				}
				// Only a status-200 reply with a body replaces notDataResult.
				if (statusCode==200 && response!=null){
					notDataResult = response;
					ToastUtil.getInstance().showToast(AppAplication.context,response.getMsg());
				}
			}

		});
		return notDataResult;
	}

}
