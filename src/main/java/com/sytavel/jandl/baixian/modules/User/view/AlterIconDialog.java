/*
 * A builder collects click listeners for the photo and camera choices, a title and a cancelable
 * flag, and create() turns them into a dialog. create() inflates the upload_head_dialog layout
 * into a dialog themed with R.style.Dialog. It then binds the title and the two listeners to the
 * layout's text views and applies the flag. Setters return the builder so calls can be chained.
 * Only create() reads the stored values, so every setter must be called before it.
 */
package com.sytavel.jandl.baixian.modules.User.view;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sytavel.jandl.baixian.R;

public class AlterIconDialog extends Dialog{

	public AlterIconDialog(Context context) {
		super(context);
	}

	public AlterIconDialog(Context context, int theme){
		super(context, theme);
	}
	public static class Builder{
		
		private Context context;
		private View.OnClickListener photoButtonClickListener;
		private View.OnClickListener cameraButtonClickListener;
		private String title=null;
		/**
		 * Starts as false, so the built dialog is not cancelable unless setCancelable(true) is
		 * called first.
		 */
		private boolean isAble;
		private TextView tv_from_photo,tv_from_camera,tv_dialog_title;
		
		
		public Builder(Context context){
			this.context = context;
		}
		//let photo listener
		public Builder setPhotoButton(View.OnClickListener listener){
			this.photoButtonClickListener = listener;
			return this;
		}
		//let camera listener
		public Builder setCameraButton(View.OnClickListener listener){
			this.cameraButtonClickListener = listener;
			return this;
		}
		
		/**
		 * The value is only stored here and takes effect on the dialog inside create().
		 */
		public Builder setCancelable(boolean isAble){
			this.isAble = isAble;
			return this;
		}
		
		public Builder setDialogTitle(String title){
			this.title = title;
			return this;
		}
		@SuppressLint("InflateParams")
		public AlterIconDialog create(){
			LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// Uses the two-argument constructor so the R.style.Dialog theme applies to the new
			// window.
			final AlterIconDialog dialog = new AlterIconDialog(context, R.style.Dialog);
			View layout = inflater.inflate(R.layout.upload_head_dialog, null);
			dialog.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
			tv_from_photo = layout.findViewById(R.id.tv_from_photo);
			tv_from_camera= layout.findViewById(R.id.tv_from_camera);
			tv_dialog_title= layout.findViewById(R.id.tv_title);
			tv_dialog_title.setText(title);
			tv_dialog_title.setText(title);
			// A listener never set stays null here, so no handler of the builder's is attached to
			// that view.
			tv_from_photo.setOnClickListener(photoButtonClickListener);
			tv_from_camera.setOnClickListener(cameraButtonClickListener);
			dialog.setContentView(layout);
			dialog.setCancelable(isAble);
			return dialog;
		}
		
		
	}
	

}
