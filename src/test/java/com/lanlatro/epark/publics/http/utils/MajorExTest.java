/*
 * Tests MajorEx's parameter maps and request signing. The first test checks that the maps carry
 * the signed-in user, the build's version and company id, and that getComId overrides the company
 * id only when given one. The second test checks that signing drops null values, URL-encodes the
 * rest and signs the unencoded pairs with REQUEST_KEY.
 */
package com.lanlatro.epark.publics.http.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

import com.lanlatro.epark.BuildConfig;
import com.lanlatro.epark.db.SettingPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.TreeMap;

@RunWith(RobolectricTestRunner.class)
public class MajorExTest {

    @Test
    public void mapsCarryTheCityTheUserAndTheVersion() {
        // Read before setUser, so the u key is present but holds no user yet.
        assertEquals("", MajorEx.getTreeMapByV().get("u"));
        SettingPreferences.getInstance().setUser("42", "13800000001", "张三");
        TreeMap<String, String> v = MajorEx.getTreeMapByV();
        assertEquals("42", v.get("u"));
        assertEquals(BuildConfig.VERSION_NAME, v.get("v"));
        assertEquals(BuildConfig.COMID, v.get("comid"));
        assertFalse(MajorEx.getTreeMapNoneKey().containsKey("u"));
        // A non-empty second argument replaces comid. An empty one leaves BuildConfig.COMID in
        // place.
        assertEquals("77", MajorEx.getComId(v, "77").get("comid"));
        assertEquals(BuildConfig.COMID, MajorEx.getComId(MajorEx.getTreeMapByT(), "").get("comid"));
    }

    @Test
    public void signingDropsNullsEncodesValuesAndCoversEveryValue() {
        TreeMap<String, String> map = new TreeMap<>();
        map.put("method", "getShowInfo");
        map.put("name", "沂南 a&b");
        // A null value must not reach the signed map.
        map.put("none", null);
        TreeMap<String, String> signed = MajorEx.securityKeyMethodEnc(map);
        assertFalse(signed.containsKey("none"));
        // UTF-8 URL encoding: the space becomes + and & becomes %26.
        assertEquals("%E6%B2%82%E5%8D%97+a%26b", signed.get("name"));
        // The subMap from method to name keeps exactly the non-null pairs, because none sorts
        // after name. The signature is therefore taken over the raw values before encoding.
        assertEquals(MajorEx.sign(new TreeMap<>(map.subMap("method", true, "name", true)), BuildConfig.REQUEST_KEY), signed.get("sign"));
        // Passing false leaves the values unencoded.
        assertEquals("沂南 a&b", MajorEx.securityKeyMethodEnc(map, false).get("name"));

        map.put("name", "沂南 a&c");
        // Changing a single character of one value changes the signature.
        assertNotEquals(signed.get("sign"), MajorEx.securityKeyMethodEnc(map).get("sign"));
    }
}
