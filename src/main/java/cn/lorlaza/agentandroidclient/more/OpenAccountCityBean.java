/*
 * Value object for a chosen province, city and district, each stored as a name and a code string.
 * All six fields are set only by the constructor and are read-only afterwards.
 */
package cn.lorlaza.agentandroidclient.more;

import java.io.Serializable;

/**
 * 开户地：AreaActivity 选完省市区后经 EventBus 发给 BindCommissionCardActivity，再经 Intent 传给 TestGetCodeActivity。
 */
public class OpenAccountCityBean implements Serializable {

    private String provinceName;
    private String provinceCode;
    private String cityName;
    private String cityCode;
    private String areaName;
    private String areaCode;

    /**
     * Each level is given name first, then code. All six parameters are strings, so swapping a
     * name and a code compiles silently. The codes are strings while the list responses use ints,
     * so convert them: 11 becomes "11".
     */
    public OpenAccountCityBean(String provinceName, String provinceCode, String cityName, String cityCode, String areaName, String areaCode) {
        this.provinceName = provinceName;
        this.provinceCode = provinceCode;
        this.cityName = cityName;
        this.cityCode = cityCode;
        this.areaName = areaName;
        this.areaCode = areaCode;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public String getCityName() {
        return cityName;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getAreaName() {
        return areaName;
    }

    public String getAreaCode() {
        return areaCode;
    }
}
