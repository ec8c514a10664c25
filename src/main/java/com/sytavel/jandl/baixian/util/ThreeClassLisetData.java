/*
 * Flattens a three-level category tree from ClassResult into static fields for cascading pickers:
 * first-level names go into an array, and each first-level name maps to the array of its
 * second-level names. It also records the first name at each level as the default selection. All
 * state is static and shared, so each call overwrites the defaults and puts map entries by key
 * without clearing entries from earlier calls.
 */
package com.sytavel.jandl.baixian.util;

import com.sytavel.jandl.baixian.entity.ClassResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * three listview(classification)
 */

public class ThreeClassLisetData {
	// 第一级option
	public static String[] mOneClassDatas;
	// 第二级option
	public static Map<String, String[]> mTwoClassDatasMap = new HashMap<String, String[]>();
	// 第三级option
	public static Map<String, String[]> mDThreeClassDatasMap = new HashMap<String, String[]>();
    /**
     * Starts as an empty string, while the first- and second-level names stay null until
     * initProvinceDatas sets them.
     */
    public static String mThreeClassName = "";
    public static String mOneClassName;
    public static String mTwoClassName;

	public static void initProvinceDatas(ArrayList<ClassResult.DataOneEntity> dataOneEntity){

        // 获取一,二,三级菜单默认选中的名称
        if (dataOneEntity != null && !dataOneEntity.isEmpty()) {
            // Defaults come from index 0 at each level; if a deeper list is null or empty, that
            // level's default keeps its previous value.
            mOneClassName = dataOneEntity.get(0).getC1Name();

            List<ClassResult.DataOneEntity.C2ListEntity> C2List = dataOneEntity.get(0).getC2List();
            if (C2List != null && !C2List.isEmpty()) {
                mTwoClassName = C2List.get(0).getC2Name();

                List<ClassResult.DataOneEntity.C2ListEntity.C3ListEntity> C3List = C2List.get(0).getC3List();
                if (C3List != null && !C3List.isEmpty()) {
                    mThreeClassName = C3List.get(0).getC3Name();
                }
            }
        }

		// Unlike the guarded block above, this runs for a null argument too and throws
		// NullPointerException; an empty list gives an empty array.
		mOneClassDatas = new String[dataOneEntity.size()];
		for (int i = 0; i < dataOneEntity.size(); i++) {
			mOneClassDatas[i] = dataOneEntity.get(i).getC1Name();
			List<ClassResult.DataOneEntity.C2ListEntity> twoClassDtas= dataOneEntity.get(i).getC2List();
			String[] mcitysDatas = new String[twoClassDtas.size()];
			for (int j=0;j<twoClassDtas.size();j++){
				mcitysDatas[j] = twoClassDtas.get(j).getC2Name();
				List<ClassResult.DataOneEntity.C2ListEntity.C3ListEntity> dDistricts = twoClassDtas.get(j).getC3List();
				ClassResult.DataOneEntity.C2ListEntity.C3ListEntity[] mCountDatas = new ClassResult.DataOneEntity.C2ListEntity.C3ListEntity[dDistricts.size()];

				for (int k = 0; k < dDistricts.size(); k++) {

				}
			}
			// Keyed by first-level name, so if two entries share a name, say "A", the second one's
			// array replaces the first.
			mTwoClassDatasMap.put(mOneClassDatas[i], mcitysDatas);


		}

	}

}
