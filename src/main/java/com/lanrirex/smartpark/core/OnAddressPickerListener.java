/*
 * Callbacks for a leveled address picker: one start call per level from province to street, then
 * onEnsure with the final choice.
 */
package com.lanrirex.smartpark.core;

public interface OnAddressPickerListener {
    void onProvinceStart();

    void onCityStart(int provinceIndex, int cityIndex);

    void onDistrictStart(int cityIndex, int districtIndex);

    void onStreetStart(int districtIndex, int streetIndex);

    void onEnsure(int provinceIndex, String city, String district, String street, String angleCode);
}
