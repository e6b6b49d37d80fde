/*
 * Builds default key settings, rounds floats, names scheme files, and orders or searches scheme
 * lists. Schemes are identified by createTime: getSchemeFileName turns it into a file name and
 * getPositionScheme searches for it. sortCustomSchemes puts up to three special schemes ahead of
 * the rest, which are sorted newest-updated first.
 */
package com.module.qdpdesktop.customkey;

import android.content.Context;

import com.sylelio.utils.ResUtil;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

public class CustomKeyHelp {

    /**
     * 获取默认按键，鼠标和滚轮 距离最左边和顶部各 50dp，
     */
    public CustomKeyBean getDefaultKey(Context context,int keyType,int parentWidth,int parentHeight){
        CustomKeyBean customKeyBean = new CustomKeyBean();
        customKeyBean.setAlphaCustom(0.5f);
        customKeyBean.setScaleRatio(2.0f);
        customKeyBean.setKeyType(keyType);
        // Types below 7 (ImageCustomKey handles 2 to 6) get a 40x40 default size; larger types get
        // 140x140.
        if(keyType < 7){
            customKeyBean.setWidthDefault(40);
            customKeyBean.setHeightDefault(40);
        }else{
            customKeyBean.setWidthDefault(140);
            customKeyBean.setHeightDefault(140);
        }
        // Position is stored as a fraction of the parent size, not in pixels. If dp2px(50) returns
        // 150 and parentWidth is 1920, x is 0.078125, which rounds to 0.0781 below. A zero parent
        // size gives an infinite float, which new BigDecimal rejects with NumberFormatException.
        float x = (float) ResUtil.dp2px(50) / parentWidth;
        float y = (float) ResUtil.dp2px(50) /parentHeight;
        x = getDecimal(4,x);
        y = getDecimal(4,y);
        customKeyBean.setxCustom(x);
        customKeyBean.setyCustom(y);
        return customKeyBean;
    }


    public static float getDecimal(int bitNum, float f) {
        // new BigDecimal(float) takes the float's exact binary value, then rounds it HALF_UP to
        // bitNum decimals. 0.078125 at scale 4 gives 0.0781 because the next digit is 2.
        BigDecimal bigDecimal = new BigDecimal(f);
        f = bigDecimal.setScale(bitNum, RoundingMode.HALF_UP).floatValue();
        return f;
    }

    public static String getSchemeFileName(CustomSchemeBean customSchemeBean){
        // For createTime 1700 this gives "qj_1700.txt", so schemes with the same createTime map to
        // the same file.
        return "qj_"+customSchemeBean.getCreateTime()+".txt";
    }

    /**
     * Changes the argument in place. The default scheme and the official schemes named 通用键鼠 and
     * 游戏键鼠 are removed from it and placed first, in that order. The rest of the input list is then
     * re-sorted in place and appended.
     */
    public List<CustomSchemeBean> sortCustomSchemes(List<CustomSchemeBean> customSchemeBeans){
        List<CustomSchemeBean> newData = new ArrayList<>();
        if(customSchemeBeans == null || customSchemeBeans.size() <=0)
            return newData;

        CustomSchemeBean bean1 = null;
        CustomSchemeBean bean2 = null;
        CustomSchemeBean bean3 = null;
        Iterator<CustomSchemeBean> iterator = customSchemeBeans.iterator();
        while (iterator.hasNext()){
            CustomSchemeBean customSchemeBean = iterator.next();
            // isDefault is tested first, so a default official scheme takes the first slot. If
            // several schemes match one slot, all of them are removed but only the last one seen
            // is kept.
            if(customSchemeBean.isDefault()){
                bean1 = customSchemeBean;
                iterator.remove();
            }else if(customSchemeBean.isOfficial() && customSchemeBean.getSchemeName().equals("通用键鼠")){
                bean2 = customSchemeBean;
                iterator.remove();
            }else if(customSchemeBean.isOfficial() && customSchemeBean.getSchemeName().equals("游戏键鼠")){
                bean3 = customSchemeBean;
                iterator.remove();
            }
        }

        // Negating Long.compare puts the larger updateTime first: update times 100 and 200 sort as
        // 200, 100.
        Collections.sort(customSchemeBeans, new Comparator<CustomSchemeBean>() {
            @Override
            public int compare(CustomSchemeBean o1, CustomSchemeBean o2) {
                //按updateTime倒序排序
                return (Long.compare(o1.getUpdateTime(),o2.getUpdateTime())) * -1;
            }
        });

        if(bean1 != null)
            newData.add(bean1);
        if(bean2 != null)
            newData.add(bean2);
        if(bean3 != null)
            newData.add(bean3);

        newData.addAll(customSchemeBeans);
        return newData;
    }



    /**
     * Linear search for the first scheme whose createTime matches; returns its index, or -1 for a
     * null or empty list or when nothing matches.
     */
    public int getPositionScheme(List<CustomSchemeBean> customSchemeBeans,long createTime){

        if(customSchemeBeans == null || customSchemeBeans.size() <=0)
            return -1;

        for(int i=0;i<customSchemeBeans.size();i++){
            CustomSchemeBean bean = customSchemeBeans.get(i);
            if(bean.getCreateTime() == createTime){
                return i;
            }
        }

        return -1;
    }
}
