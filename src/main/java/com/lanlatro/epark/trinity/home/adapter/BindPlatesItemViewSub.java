/*
 * Binds one ordinary row of the plate list. It shows the formatted plate number, picks a
 * background and button text colour from the plate-colour code, and chooses the action button's
 * label and callback from the verification code. Taps are passed to the BindLisener held by the
 * delegate, which is read at click time, so a listener set after binding still receives them.
 * isForViewType claims every position except the last of the data list, leaving that slot to
 * another delegate.
 */
package com.lanlatro.epark.trinity.home.adapter;

import android.view.View;

import com.lanlatro.epark.R;
import com.lanlatro.epark.configure.utils.Subclass;
import com.lanlatro.epark.http.mode.trinity.BindCarInfo;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class BindPlatesItemViewSub implements ItemViewDelegate<BindCarInfo>, Subclass.Mark {

    private List<BindCarInfo> mDatas;
    private BindLisener bindLisener;

    /**
     * Asks Subclass.getObject for an instance built with the data list, and constructs this class
     * directly only when that call returns null.
     */
    public static BindPlatesItemViewSub get(List<BindCarInfo> datas) {
        BindPlatesItemViewSub instance = Subclass.getObject(BindPlatesItemViewSub.class, List.class, datas);
        if (instance == null) {
            instance = new BindPlatesItemViewSub(datas);
        }
        return instance;
    }

    public BindPlatesItemViewSub(List<BindCarInfo> datas) {
        mDatas = datas;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.trinity_item_bind_platessub;
    }

    @Override
    public boolean isForViewType(BindCarInfo item, int position) {
        // The size is read at call time, so with five items, positions 0 to 3 return true and
        // position 4 returns false.
        return (mDatas.size() - 1) != position;
    }

    @Override
    public void convert(ViewHolder holder, final BindCarInfo bindCarInfo, int position) {
        String cardnum = bindCarInfo.getCarnumberFormat();
        // A null formatted plate number is shown as -- instead.
        if (cardnum == null) {
            cardnum = "--";
        }
        holder.setText(R.id.page_bind_plates_number, cardnum);
        holder.setVisible(R.id.page_bind_plates_verified, View.GONE);
        holder.setVisible(R.id.page_bind_plates_energy, View.GONE);
        String color = bindCarInfo.carplatecolor;
        // Each code sets both the row background and the button text colour. Code 3 and any
        // unlisted code fall to default.
        switch (color) {
            case "1":
                //蓝色
                holder.setBackgroundRes(R.id.page_bind_plates_layout, R.drawable.bg_bind_plates_blue);
                holder.setTextColorRes(R.id.bind, R.color.blue);
                break;
            case "2":
                //黄色
                holder.setBackgroundRes(R.id.page_bind_plates_layout, R.drawable.bg_bind_plates_yellow);
                holder.setTextColorRes(R.id.bind, R.color.yellow3);
                break;
            case "4":
                //新能源车牌 绿色
                holder.setBackgroundRes(R.id.page_bind_plates_layout, R.drawable.bg_bind_plates_green);
                holder.setTextColorRes(R.id.bind, R.color.bind_plates_energy);

                break;
            default:
                //未绑定 非蓝黄绿色
                holder.setBackgroundRes(R.id.page_bind_plates_layout, R.drawable.bg_bind_plates_notbind);
                holder.setTextColorRes(R.id.bind, R.color.text_main);
        }
        // The button is hidden first, so verification codes 1 and 2, or any code matched by none
        // of the branches below, leave no button visible, even in a recycled row that showed one
        // before.
        holder.setVisible(R.id.bind, false);
        holder.setText(R.id.status, bindCarInfo.verifyflagname);
        if (bindCarInfo.getIsverified().equals("1")) {//审核中
            holder.setVisible(R.id.bind, false);
        } else if (bindCarInfo.getIsverified().equals("2")) {//审核失败
            holder.setVisible(R.id.bind, false);
        } else if (bindCarInfo.getIsverified().equals("3")) {//未绑定
            // Codes 3 and 10 both label the button 去认证 but report to different callbacks,
            // completebind and completebind2.
            holder.setVisible(R.id.bind, true);
            holder.setText(R.id.bind, "去认证");
            holder.setOnClickListener(R.id.bind, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != bindLisener) {
                        bindLisener.completebind(bindCarInfo);
                    }
                }
            });
        } else if (bindCarInfo.getIsverified().equals("4")) {//已绑定
            holder.setVisible(R.id.bind, true);
            holder.setText(R.id.bind, "解绑");
            holder.setOnClickListener(R.id.bind, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != bindLisener) {
                        bindLisener.unbinder(bindCarInfo);
                    }
                }
            });
        } else if (bindCarInfo.getIsverified().equals("5")) {//退审（重新提交审核）
            holder.setText(R.id.bind, "重新提交");
            // Only this branch overrides the text colour chosen by the plate-colour switch above,
            // which is why it must run after that switch.
            holder.setTextColorRes(R.id.bind, R.color.rebinded);
            holder.setVisible(R.id.bind,true);
            holder.setOnClickListener(R.id.bind, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != bindLisener) {
                        bindLisener.rebind(bindCarInfo);
                    }
                }
            });
        } else if (bindCarInfo.getIsverified().equals("10")) {//去认证
            holder.setText(R.id.status, bindCarInfo.verifyflagname);
            holder.setText(R.id.bind, "去认证");
            holder.setVisible(R.id.bind,true);
            holder.setOnClickListener(R.id.bind, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != bindLisener) {
                        bindLisener.completebind2(bindCarInfo);
                    }
                }
            });
        } else if(bindCarInfo.getIsverified().equals("7")){
            holder.setText(R.id.status, bindCarInfo.verifyflagname);
            holder.setText(R.id.bind, "重新申诉");
            holder.setVisible(R.id.bind,true);
            holder.setOnClickListener(R.id.bind, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != bindLisener) {
                        bindLisener.shensu(bindCarInfo);
                    }
                }
            });
        }

        // The whole plate area reports todetail on every row, whatever the verification code.
        holder.setOnClickListener(R.id.page_bind_plates_layout, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != bindLisener) {
                    bindLisener.todetail(bindCarInfo);
                }
            }
        });
    }


    public BindLisener getBindLisener() {
        return bindLisener;
    }

    public void setBindLisener(BindLisener bindLisener) {
        this.bindLisener = bindLisener;
    }

    /**
     * Callbacks for the row actions; each one receives the BindCarInfo of the row that was tapped.
     */
    public interface BindLisener {
        public void completebind(BindCarInfo data);   //完成授权

        public void unbinder(BindCarInfo data);  //解绑

        public void rebind(BindCarInfo data);  //重新提交

        public void shensu(BindCarInfo data);  //重新申诉

        public void todetail(BindCarInfo data);  //到信息详情（还没绑定的车牌）
        public void completebind2(BindCarInfo data);   //去绑定
    }
}
