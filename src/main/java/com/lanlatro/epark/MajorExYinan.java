package com.lanlatro.epark;

import android.text.TextUtils;

import com.lanlatro.epark.publics.http.HttpUrl;
import com.lanlatro.epark.publics.http.utils.MajorEx;
import com.lanlatro.epark.util.DataFormatUtil;

public class MajorExYinan extends MajorEx {
    public static String getParkNewPic(String type, String filePath) {
        // The scheme check ignores case and looks anywhere in the string; e.g. type "1" and
        // "a.jpg" give the base URL plus
        // module=sys&service=File&method=view&type=1&fileName=a.jpg, with the name not encoded.
        if (!TextUtils.isEmpty(filePath) && !filePath.toLowerCase().contains("http://") && !filePath.toLowerCase().contains("https://")) {
            return DataFormatUtil.addText(getStringBuilder(), HttpUrl.Base_Url_downClient, "module", "=sys", "&", "service", "=File", "&", "method", "=view", "&", "type=", type, "&", "fileName=", filePath);
        }

        return filePath;
    }
}
