/*
 * Checks RemoteConfigParser's static getters. Each one reads a single key from JSON text and
 * otherwise returns its own default. check runs every failure case against one getter, and hide
 * covers flags that are true when present and false by default.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import cn.albedor.primarymath.mathcourse.AppTestBase;

import org.json.JSONObject;
import org.junit.Test;

import java.util.Map;
import java.util.function.Function;

// Robolectric gives the real org.json.
public class RemoteConfigParserTest extends AppTestBase {

    // A short name for the parser's static getters.
    static class P extends RemoteConfigParser {
    }

    // The value under its key, else the default: missing key, malformed text, wrong type, null.
    static void check(Function<String, Object> getter, String key, Object value, Object def,
                      boolean nullChecked) {
        // Map.of builds a one-key object, and toString puts a string value in quotes.
        assertEquals(key, value, getter.apply(new JSONObject(Map.of(key, value)).toString()));
        assertEquals(key, def, getter.apply("{\"other\":1}"));
        // Text cut off after the colon is malformed JSON.
        assertEquals(key, def, getter.apply("{\"" + key + "\":"));
        // For a string getter a quoted "x" is a valid value, so the wrong-type case is skipped.
        if (!(value instanceof String)) {
            assertEquals(key, def, getter.apply("{\"" + key + "\":\"x\"}"));
        }
        if (nullChecked) {
            // The null case runs only for getters marked as checking it.
            assertEquals(key, def, getter.apply(null));
        }
    }

    /**
     * Same checks without null input.
     */
    static void check(Function<String, Object> getter, String key, Object value, Object def) {
        check(getter, key, value, def, false);
    }

    static void hide(Function<String, Object> getter, String key) {
        // The flag reads true when present and defaults to false, including for null input.
        check(getter, key, true, false, true);
    }

    @Test
    public void numbersAreReadOrDefaulted() {
        // Each number getter returns 7 when the key is present. Defaults differ by key, for
        // example 8 for the banner interval and 9900 for the 12-month fee.
        check(P::getHecpmBannerInterval, "hecpmbannerintval", 7, 8);
        check(P::getHecpmAdInterval, "hecpmiadintval", 7, 8);
        check(P::getHecpmRewardInterval, "hecpmrewardintval", 7, 30);
        check(P::getRewardAdInterval, "shuxuerewardadinterval-new", 7, 80);
        check(P::getSplashInterAdInterval, "shuxuesplashinteradinterval-new", 7, 1);
        check(P::get12MonthFee, "shuxue12monthfee", 7, 9900);
        check(P::get3MonthFee, "shuxue3monthfee", 7, 3200);
        check(P::get6MonthFee, "shuxue6monthfee", 7, 5900);
        check(P::getPrimaryValue, "primaryshuxue", 7, -1);
        check(P::getTotalVideoNum, "shuxuetotalVideoNum-new", 7, 1);
        check(P::getAdTipIndex, "adtipindex", 7, 1);
        check(P::getAdVipTimeLong, "adviptimelong-new", 7, 1);
        check(P::getExitScoreTimeLong, "shuxueexitscoretimelong", 7, 3);
    }

    @Test
    public void flagsAreReadOrDefaulted() {
        // This flag defaults to true, so it is checked with false as the present value.
        check(P::isGameBannerVisible, "shuxuegamebannervisable", false, true, true);
        // Defaults to false, and null input is not checked for this flag.
        check(P::isClickable, "clickable", true, false);
        hide(P::isHuaweiSelfBannerHidden, "shuxuehuaweiselfbannerhide");
        hide(P::isTencentSelfBannerHidden, "shuxuetencentselfbannerhide");
        hide(P::isAllSelfBannerHidden, "shuxueallselfbannerhide");
        hide(P::isPrimaryMoreSwitchOn, "primaryshuxue_ad_more_switch");
        hide(P::isAliBannerHidden, "alishuxuehidead0301");
        hide(P::isAnzhiBannerHidden, "anzhishuxuehidead0301");
        hide(P::isBaiduBannerHidden, "baidushuxuehidead0301");
        hide(P::isHuaweiBannerHidden, "huaweishuxuehidead0301");
        hide(P::isLianxiangBannerHidden, "lianxiangshuxuehidead0301");
        hide(P::isOppoBannerHidden, "opposhuxuehidead0301");
        hide(P::isSamsungBannerHidden, "sumsungshuxuehidead0301");
        hide(P::isTencentBannerHidden, "tencentshuxuehidead0301");
        hide(P::isVivoBannerHidden, "vivoshuxuehidead0301");
        hide(P::isXiaomiBannerHidden, "xiaomishuxuehidead0301");
    }

    @Test
    public void textsAreReadOrDefaulted() {
        // The level configs default to fixed pairs such as "5:5" and "1:9".
        check(P::getBannerLevelConfig, "bannerlevelconfig", "2:3", "5:5");
        check(P::getIadLevelConfig, "iadlevelconfig", "2:3", "1:9");
        check(P::getRewardLevelConfig, "rewardlevelconfig", "2:3", "8:2");
        check(P::getSplashLevelConfig, "splashlevelconfig", "2:3", "9:1");
        // The url and text default to an empty string.
        check(P::getUrl, "url", "http://a", "");
        check(P::getText, "text", "hi", "");
        // A value of another type is taken as text rather than defaulted.
        assertEquals("5", RemoteConfigParser.getBannerLevelConfig("{\"bannerlevelconfig\":5}"));
    }
}
