/*
 * Models a three-level region tree of province, city and district, where each level has an id and
 * a name and lists are read-only.
 */
package com.pelraren.zhushou.mine.address

data class AddressExtBean(
    var provinceBean:List<ProvinceBean>
) {
    /**
     * Nesting keeps this ProvinceBean and CityBean apart from the top-level classes sharing those
     * names.
     */
    data class ProvinceBean(
        var cityBean:List<CityBean>,
        var regionDesId:String,
        var regionName:String
    ) {
        data class CityBean(
            var districtBean:List<DistrictBean>,
            var regionDesId:String,
            var regionName:String
        ) {
            data class DistrictBean(
                var regionDesId:String,
                var regionName:String
            )
        }
    }
}
