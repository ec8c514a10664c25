/*
 * Shows a screen for publishing a resource list, with a fixed title and three radio buttons that
 * switch which input sections are visible. onCreate inflates publish_resource_list, lets
 * ButterKnife fill the annotated fields and wire the click handlers, and then sets the top bar
 * text. Left shows the upload section and its commit layout. Center and right both show the photo
 * section and its commit layout, and differ only in which of two sub-layouts inside it is visible.
 * Until a button is clicked, visibility is whatever the layout gives.
 */
package com.sytavel.jandl.baixian.modules.User;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sytavel.jandl.baixian.R;

public class Publish_Resource_list_Activity extends AppCompatActivity {
    @Bind(R.id.top_menu)
    TextView topMenu;
    @Bind(R.id.top_title)
    TextView topTitle;
    @Bind(R.id.top_back)
    ImageView topBack;
    @Bind(R.id.top_more)
    TextView topMore;
    /**
     * Clicks on these three buttons drive the section switching, not changes to the group's
     * checked state, so checking a button from code does not update the sections.
     */
    @Bind(R.id.prl_radiogroup_left_radio)
    RadioButton prlRadiogroupLeftRadio;
    @Bind(R.id.prl_radiogroup_center_radio)
    RadioButton prlRadiogroupCenterRadio;
    @Bind(R.id.prl_radiogroup_right_radio)
    RadioButton prlRadiogroupRightRadio;
    @Bind(R.id.prl_radiogroup)
    RadioGroup prlRadiogroup;
    @Bind(R.id.prl_lianxidianhua_layout)
    RelativeLayout prlLianxidianhuaLayout;
    @Bind(R.id.prl_ziyuandanshuoming_layout)
    RelativeLayout prlZiyuandanshuomingLayout;
    @Bind(R.id.prl_shangchuanwenjian_layout)
    LinearLayout prlShangchuanwenjianLayout;
    @Bind(R.id.prl_shangchuanwenjian__commit_button)
    Button prlShangchuanwenjianCommitButton;
    @Bind(R.id.prl_shangchuanwenjian__commit_layout)
    LinearLayout prlShangchuanwenjianCommitLayout;
    @Bind(R.id.prl_pzsc__commit_button)
    Button prlPzscCommitButton;
    @Bind(R.id.prl_paozhaoshangchuan__commit_layout)
    LinearLayout prlPaozhaoshangchuanCommitLayout;
    @Bind(R.id.prl_pz_gongsimingcheng_textview)
    TextView prlPzGongsimingchengTextview;
    @Bind(R.id.prl_pz_gongsimingcheng_layout)
    RelativeLayout prlPzGongsimingchengLayout;
    @Bind(R.id.prl_pz_lianxiadianhua_textview)
    TextView prlPzLianxiadianhuaTextview;
    @Bind(R.id.prl_pz_lianxidianhua_layout)
    RelativeLayout prlPzLianxidianhuaLayout;
    @Bind(R.id.prl_pz_ziyandanshuoming_textview)
    TextView prlPzZiyandanshuomingTextview;
    @Bind(R.id.prl_pz_ziyandanshuoming_layout)
    RelativeLayout prlPzZiyandanshuomingLayout;
    @Bind(R.id.prl_paizhao_layout)
    LinearLayout prlPaizhaoLayout;
    @Bind(R.id.prl_zpsc_zhaopianshangchuan_layout)
    RelativeLayout prlZpscZhaopianshangchuanLayout;
    @Bind(R.id.prl_yuyingshangchuan_layout)
    RelativeLayout prlYuyingshangchuanLayout;
    @Bind(R.id.sce_imageview)
    ImageView sceImageview;
    @Bind(R.id.sce_imageview1)
    ImageView sceImageview1;
    @Bind(R.id.sce_imageview11)
    ImageView sceImageview11;
    @Bind(R.id.sce_imageview12)
    ImageView sceImageview12;
    @Bind(R.id.sce_imageview13)
    ImageView sceImageview13;
    @Bind(R.id.sce_imageview21)
    ImageView sceImageview21;
    @Bind(R.id.sce_imageview31)
    ImageView sceImageview31;

    /**
     * setContentView must come before ButterKnife.bind, because binding looks the ids up in the
     * activity's content view and throws when they are absent. initTopNav then depends on the
     * bound fields being non-null.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.publish_resource_list);
        ButterKnife.bind(this);
        initTopNav();
    }

    /**
     * Empties the two side labels of the top bar and sets the title text.
     */
    private void initTopNav() {
        topMenu.setText("");
        topTitle.setText("发布资源单");
        topMore.setText("");
    }

    @OnClick(R.id.top_back)
    void backLisenter() {
        this.finish();
    }

    /**
     * Each radio handler sets both halves of the screen at once, so after any of these clicks only
     * one of the upload and photo sections is visible. Left leaves the inner pair of the photo
     * section untouched, but center and right both set that pair explicitly, so it is reset the
     * next time either of them is clicked.
     */
    @OnClick(R.id.prl_radiogroup_left_radio)
    void radioLeftLisenter() {
        prlShangchuanwenjianLayout.setVisibility(View.VISIBLE);
        prlShangchuanwenjianCommitLayout.setVisibility(View.VISIBLE);

        prlPaizhaoLayout.setVisibility(View.GONE);
        prlPaozhaoshangchuanCommitLayout.setVisibility(View.GONE);

    }

    /**
     * Center and right leave the same outer layouts visible and differ only in the inner pair:
     * here prlZpscZhaopianshangchuanLayout is shown and prlYuyingshangchuanLayout is hidden.
     */
    @OnClick(R.id.prl_radiogroup_center_radio)
    void radioCenterLisenter() {
        prlShangchuanwenjianLayout.setVisibility(View.GONE);
        prlShangchuanwenjianCommitLayout.setVisibility(View.GONE);

        prlPaizhaoLayout.setVisibility(View.VISIBLE);
        prlPaozhaoshangchuanCommitLayout.setVisibility(View.VISIBLE);
        prlZpscZhaopianshangchuanLayout.setVisibility(View.VISIBLE);
        prlYuyingshangchuanLayout.setVisibility(View.GONE);

    }

    /**
     * Reverses the center handler's inner pair, so clicking center and then right swaps which
     * sub-layout is visible while the photo section stays shown.
     */
    @OnClick(R.id.prl_radiogroup_right_radio)
    void radioRightLisenter() {
        prlShangchuanwenjianLayout.setVisibility(View.GONE);
        prlShangchuanwenjianCommitLayout.setVisibility(View.GONE);

        prlPaizhaoLayout.setVisibility(View.VISIBLE);
        prlPaozhaoshangchuanCommitLayout.setVisibility(View.VISIBLE);
        prlZpscZhaopianshangchuanLayout.setVisibility(View.GONE);
        prlYuyingshangchuanLayout.setVisibility(View.VISIBLE);
    }

}
