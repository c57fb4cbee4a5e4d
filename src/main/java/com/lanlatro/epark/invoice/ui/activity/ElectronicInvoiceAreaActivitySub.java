/*
 * Fills the tab pager of ElectronicInvoiceAreaActivity with four invoice lists and adds a static
 * launcher. Each page gets a Bundle whose "type" int runs from 1 to 4, the same numbers the
 * invoice models switch on. Types 1 to 3 use InvoiceRoadCardFragment and type 4 uses
 * InvoiceMonthCardFragment. Titles and pages are appended in step, so index i of titles labels
 * index i of pages.
 */
package com.lanlatro.epark.invoice.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lanlatro.epark.invoice.ui.fragment.InvoiceMonthCardFragment;
import com.lanlatro.epark.invoice.ui.fragment.InvoiceRoadCardFragment;
import com.lanlatro.epark.mine.ui.activity.ElectronicInvoiceAreaActivity;
import com.lanlatro.epark.publics.base.BasisFragment;

import java.util.ArrayList;
import java.util.List;

public class ElectronicInvoiceAreaActivitySub extends ElectronicInvoiceAreaActivity {

    @Override
    protected void addFragments(List<String> titles, ArrayList<BasisFragment> pages) {
        //路边
        titles.add("路边");
        InvoiceRoadCardFragment roadFragment = new InvoiceRoadCardFragment();
        Bundle bundleLord = new Bundle();
        bundleLord.putInt("type", 1);
        roadFragment.setArguments(bundleLord);
        pages.add(roadFragment);

        //停车场
        titles.add("停车场");
        InvoiceRoadCardFragment carFragment = new InvoiceRoadCardFragment();
        Bundle bundleCar = new Bundle();
        bundleCar.putInt("type", 2);
        carFragment.setArguments(bundleCar);
        pages.add(carFragment);

        //充电桩
        titles.add("充电桩");
        InvoiceRoadCardFragment kaFragment = new InvoiceRoadCardFragment();
        Bundle bundleKa = new Bundle();
        bundleKa.putInt("type", 3);
        kaFragment.setArguments(bundleKa);
        pages.add(kaFragment);

        //月卡
        titles.add("月卡");
        InvoiceMonthCardFragment monthFragment = new InvoiceMonthCardFragment();
        Bundle bundleCard = new Bundle();
        bundleCard.putInt("type", 4);
        monthFragment.setArguments(bundleCard);
        pages.add(monthFragment);
    }

    /**
     * Builds an explicit Intent with no extras, so the pages always take their type from
     * addFragments and never from the caller.
     */
    public static void to (Context context){
        Intent toElectronicInvoiceArea = new Intent(context, ElectronicInvoiceAreaActivitySub.class);
        context.startActivity(toElectronicInvoiceArea);
    }

}
