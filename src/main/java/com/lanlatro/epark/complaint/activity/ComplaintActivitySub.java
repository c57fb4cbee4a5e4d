/*
 * Collects a complaint or piece of feedback. The user picks a category tab, which sets a type code
 * and decides whether the edit1/edit2 row is shown. The user fills in the text fields and may
 * attach a compressed image. Submit sends everything to ComplaintTypePresenter, using uploadPic
 * when an image is attached and roComplaint otherwise; the presenter's success callback closes the
 * screen. One shared TextWatcher rejects emoji in all three fields, updates the character counter
 * and re-evaluates whether submit is enabled. Back from the title bar or the hardware key asks for
 * confirmation only when the complaint body has text.
 */
package com.lanlatro.epark.complaint.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.ecar.ecarnetwork.bean.ResBase;
import com.lanlatro.epark.R;
import com.lanlatro.epark.complaint.entity.ComplaintTypeEntity;
import com.lanlatro.epark.complaint.interfaces.ComplaintTypeContract;
import com.lanlatro.epark.complaint.model.ComplaintTypeModel;
import com.lanlatro.epark.complaint.presenter.ComplaintTypePresenter;
import com.lanlatro.epark.configure.utils.Subclass;
import com.lanlatro.epark.mine.interfaces.ComplaintContract;
import com.lanlatro.epark.mine.model.ComplaintModel;
import com.lanlatro.epark.mine.presenter.ComplaintPresenter;
import com.lanlatro.epark.publics.base.BasisActivity;
import com.lanlatro.epark.trinity.image.Glider;
import com.lanlatro.epark.trinity.utils.ImageUploadUtils;
import com.lanlatro.epark.util.AppUiUtil;
import com.lanlatro.epark.util.StringsUtil;
import com.lanlatro.epark.view.PromptDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Description: 意见投诉界面
 */
public class ComplaintActivitySub extends BasisActivity<ComplaintPresenter> implements ComplaintContract.IViewSub, ComplaintTypeContract.ISubView, View.OnClickListener {

    /**
     * Opens the screen with the default title.
     */
    public static void to(Context c){
        to(c,"意见反馈");
    }

    public static void to(Context c,String title){
        Intent intent = new Intent(c,Subclass.getClass(BasisActivity.class,ComplaintActivitySub.class));
        // initView reads this extra and falls back to the same default title when it is absent.
        intent.putExtra("title",title);
        c.startActivity(intent);
    }
    
    /**
     * Type codes: "6" for road (the default, matching the road tab that initView selects), "7" for
     * park, "8" for charge, "5" for other. The code is sent on submit and read by
     * setSubmitButtonBG.
     */
    private String complainttype = "6";
    TextView road;
    TextView park;
    TextView charge;
    TextView other;
    EditText edit1;
    EditText edit2;
    private EditText edit_complaint;
    Button complainBtn;
    TextView editnumber;
    ImageView image;
    ListView listView;
    LinearLayout editlayout;
    ImageView deleteimage;
    private List<ComplaintTypeEntity> list=new ArrayList<>();
    long time1;
    long time2;

    @Override
    public void initPresenter() {
        mPresenter=new ComplaintPresenter(this,this,new ComplaintModel());
        complaintTypePresenter=new ComplaintTypePresenter(this,this,new ComplaintTypeModel());
        addOtherPs(complaintTypePresenter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_complaint;
    }

    @Override
    public void complaintSuccess() {
    }

    @Override
    protected void initData() {
    }

    @Override
    public void initView() {
        edit_complaint = (EditText)findViewById(R.id.edit_complaint);
        deleteimage.setVisibility(View.GONE);
        // Must run after edit_complaint is looked up, because setSubmitButtonBG reads it.
        setSubmitButtonBG();
        road.setSelected(true);
        String title = getIntent().getStringExtra("title");
        if (title == null) title = "意见反馈";
        AppUiUtil.initTitleLayout(title, this, true, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the complaint body counts here; text left in edit1 or edit2 alone does not
                // trigger the confirmation.
                if (!"".equals(edit_complaint.getText().toString())) {
                    showQuitDialog();
                } else {
                    finish();
                }
            }
        });
        // One watcher serves all three fields. Before each change it records which field changed
        // (matched by Editable identity), the cursor position and the old text, so an emoji insert
        // can be reverted.
        TextWatcher tw = new TextWatcher() {
            private String tmp;
            private boolean resetText;
            private int cursorPos;
            private EditText target;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // While a revert is in progress, the state captured before the emoji was typed
                // must not be overwritten.
                if (!resetText) {
                    target = s == edit1.getText() ? edit1 : (s == edit2.getText() ? edit2 : edit_complaint);
                    cursorPos = target.getSelectionEnd();
                    tmp = s.toString();
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                setSubmitButtonBG();
                // The counter always reflects the complaint body, even when the change happened in
                // edit1 or edit2.
                editnumber.setText(edit_complaint.getText().length() + "/300");
                if (!resetText) {
                    // Only inserts of 2 or more chars are checked. For example, pasting 2 chars at
                    // cursor 5 inspects subSequence(5, 7).
                    if (count >= 2) {//表情符号的字符长度最小为2
                        CharSequence input;
                        try {
                            // If the recorded cursor no longer fits the new text, the range throws
                            // and the change is accepted unchecked.
                            input = s.subSequence(cursorPos, cursorPos + count);
                        } catch (Exception e) {
                            return;
                        }
                        if (StringsUtil.containsEmoji(input.toString())) {
                            // The flag is set before setText. The nested callbacks that setText
                            // fires then skip capturing and checking, and the nested onTextChanged
                            // clears the flag again.
                            resetText = true;
                            target.setText(tmp);
                            target.invalidate();
                            // The cursor moves to the end of the restored text, not back to its
                            // old position.
                            target.setSelection(tmp.length());
                            showMsg("不支持表情输入");
                        }
                    }
                } else {
                    resetText = false;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };


        // The same instance is shared, so its captured state always belongs to the field that last
        // changed.
        edit1.addTextChangedListener(tw);
        edit2.addTextChangedListener(tw);
        edit_complaint.addTextChangedListener(tw);
    }

    private void reqSubmitComplaints(String content, String imgName){
        content = content.replaceAll("[\\t\\n\\r]", "");
    }

    private void showQuitDialog(){
        // Confirming dismisses the dialog and closes the screen; cancelling only dismisses the
        // dialog.
        final PromptDialog promptDialog = new PromptDialog(this);
        promptDialog.show();
        promptDialog.setButtonOnClickListener(this);
        promptDialog.setProgressIMG(R.drawable.doubt);
        Button cal = (Button)promptDialog.findViewById(R.id.prompt_cal);
        Button sub = (Button)promptDialog.findViewById(R.id.prompt_sub);
        sub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                promptDialog.dismiss();
                finish();
            }
        });
        cal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                promptDialog.dismiss();
            }
        });
        TextView tv = (TextView) promptDialog.findViewById(R.id.prompt_text);
        tv.setText("是否要放弃此次投诉？");
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Handled on key up with the same rule as the title back button. Returning true consumes
        // the event.
        if(keyCode==KeyEvent.KEYCODE_BACK){
            if (!"".equals(edit_complaint.getText().toString())) {
                showQuitDialog();
            } else {
                finish();
            }
            return true;
        }else{
            return super.onKeyUp(keyCode, event);
        }
    }

    private ComplaintTypePresenter complaintTypePresenter;




    @Override
    public void onLoadComplaintTypeSuccess(ResBase result) {
// Success of the presenter call closes the screen; the fail callback leaves it open.
finish();
    }

    @Override
    public void onLoadComplaintTypeFail() {

    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The road, park and charge tabs clear edit1, set its hint and show the edit row.
            // Clearing edit1 fires the shared watcher, which re-runs the submit check.
            case R.id.road:
                setselectorfalse();
                road.setSelected(true);
                edit1.setHint("请输入泊位号");
                edit1.setText("");
                complainttype="6";
                editlayout.setVisibility(View.VISIBLE);
                break;
            case R.id.park:
                setselectorfalse();
                park.setSelected(true);
                edit1.setText("");
                complainttype="7";
                edit1.setHint("请输入停车场名称");
                editlayout.setVisibility(View.VISIBLE);
                break;
            case R.id.charge:
                complainttype="8";
                setselectorfalse();
                charge.setSelected(true);
                edit1.setText("");
                editlayout.setVisibility(View.VISIBLE);
                edit1.setHint("请输入充电桩编号");
                break;
            case R.id.other:
                complainttype="5";
                setselectorfalse();
                other.setSelected(true);
                editlayout.setVisibility(View.GONE);
                // The other tab changes no text, so the watcher does not fire and the submit check
                // has to be run explicitly.
                setSubmitButtonBG();
                break;
            case R.id.image:
                showImageUploader(image);

                break;
            case R.id.deleteimage:
                // Clearing file1 sends the next submit down the no-image path.
                file1=null;
                image.setImageDrawable(getResources().getDrawable(R.mipmap.nj_pic_add));
                deleteimage.setVisibility(View.GONE);
                break;
            case R.id.complain_btn:

                // With an image, the file path is passed to uploadPic. Without one, roComplaint
                // receives null in that position.
                if (file1!=null){
                    complaintTypePresenter.uploadPic(file1.getPath(),complainttype,edit1.getText().toString(),edit2.getText().toString(),edit_complaint.getText().toString());

                }else{
                    complaintTypePresenter.roComplaint(complainttype,edit1.getText().toString(),edit2.getText().toString(),null,edit_complaint.getText().toString());

                }
                break;
        }
    }

    /**
     * Submit is disabled when the complaint body is empty, or when the type is 6, 7 or 8 and edit1
     * or edit2 is empty. For example, type "5" with body "abc" and edit1 empty is enabled, while
     * type "7" with edit2 empty is disabled.
     */
    private void setSubmitButtonBG() {
        complainBtn.setEnabled(true);
        switch (complainttype){
            case "5":
                break;
            case "6":
            case "7":
            case "8":{

                if (edit1.getText().toString().equals("") || edit2.getText().toString().equals("")) {
                    complainBtn.setEnabled(false);
                }
            }
            break;
            default:

        }

        if (edit_complaint.getText().toString().equals(""))
            complainBtn.setEnabled(false);
    }

    /**
     * Clears all four tabs so that only the one selected next stays highlighted.
     */
    private void setselectorfalse() {
        road.setSelected(false);
        park.setSelected(false);
        charge.setSelected(false);
        other.setSelected(false);
    }
    private ImageUploadUtils mImageUploadUtils;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards picker results to the uploader. The uploader is null until the image is first
        // tapped.
        if(mImageUploadUtils!=null)
            mImageUploadUtils.onActivityResult(requestCode, resultCode, data);
    }

    File file1;
    private void showImageUploader(ImageView iv) {
        // Created lazily on the first image tap and reused afterwards, so the callback and the
        // compression setting are set up once.
        if(mImageUploadUtils == null) {
            mImageUploadUtils = new ImageUploadUtils(this, new ImageUploadUtils.Callback() {
                @Override
                public boolean onResult(Object obj, File f) {
                    // Accepts only an existing file delivered for an ImageView. It stores the file
                    // for submit, shows a preview and reveals the delete icon; anything else shows
                    // a failure message.
                    if(f != null && f.exists() && obj != null && obj instanceof ImageView) {
                        ImageView iv = (ImageView) obj;
                        file1=f;
                        Glider.with(iv, f).into();
                        deleteimage.setVisibility(View.VISIBLE);
                    }else{
                        showMsg("上传失败");
                    }
                    return false;
                }
            });
            // The compression size given is 300 × 1024 = 307,200.
            mImageUploadUtils.setCompressFileSize(300 * 1024);
        }
        mImageUploadUtils.show(iv);
    }
}
