package com.lanmero.sweet.model.MedicalService;

import java.io.Serializable;

/**
 * One region (province, city or county). Serializable because the region picker returns it as
 * an Intent extra.
 */
public class Region implements Serializable {

    private String local_name;
    private int region_id;

    public String getLocal_name() {
        return local_name;
    }

    public int getRegion_id() {
        return region_id;
    }
}
