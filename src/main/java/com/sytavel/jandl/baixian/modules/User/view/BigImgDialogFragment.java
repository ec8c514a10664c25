/*
 * A DialogFragment shows one drawable at full screen width using the big_image layout. Callers
 * hand over the picture with setDrawable before the view is created. onCreateView then sizes the
 * dialog window, inflates the layout and puts the stored drawable into the image view. After that,
 * setImageView can swap the picture in place.
 */
package com.sytavel.jandl.baixian.modules.User.view;

import android.app.DialogFragment;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import com.sytavel.jandl.baixian.R;

public class BigImgDialogFragment extends DialogFragment {

    public ImageView imageView;
    
    private Drawable drawable;
    public Drawable getDrawable() {
        return drawable;
    }
    public void setDrawable(Drawable drawable) {
        this.drawable = drawable;
    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Window window = getDialog().getWindow();
        DisplayMetrics dm = new DisplayMetrics(); 
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm); 
        int width = dm.widthPixels; 
        int height = dm.heightPixels; 
        // A ColorDrawable with value zero has zero alpha, so the window background is fully
        // transparent and only the layout shows.
        window.setBackgroundDrawable(new ColorDrawable(0x0000000)); 
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT); 
        View view = inflater.inflate(R.layout.big_image, container); 
        imageView = view.findViewById(R.id.iv_image);
        // Shows whatever setDrawable stored; a drawable set after this point reaches the screen
        // only through setImageView.
        imageView.setImageDrawable(drawable);
        return view; 
    }
    /**
     * Before onCreateView has run, imageView is null and this call does nothing, so an earlier
     * picture must go through setDrawable.
     */
    public void setImageView(Drawable drawable){
        if (imageView != null) {
            imageView.setImageDrawable(drawable);
		}
    }
}
