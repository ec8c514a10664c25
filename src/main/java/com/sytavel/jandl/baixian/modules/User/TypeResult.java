/*
 * Holds a Gson-parsed response made of a code, a message and a three-level tree of numbered, named
 * entries (C1 containing C2 containing C3). initProvinceDatas flattens that tree into static name
 * tables, which must be filled before they are read. The static lookup methods convert between
 * names and IDs at each level by scanning a tree passed to them and share no state. The static
 * fields are shared process-wide, so every call writes into the same maps.
 */
package com.sytavel.jandl.baixian.modules.User;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TypeResult  {

    private int code;
    private String msg;
    private ArrayList<C1List> data;

    public static String [] typeList1;
    /**
     * Keyed by level-1 name, with that entry's level-2 names as the value. It is never cleared, so
     * keys from an earlier call survive unless a later call overwrites them.
     */
    public static Map<String,String[]> typeList2 = new HashMap<>();
    /**
     * Keyed by level-2 name alone, so same-named level-2 entries under different level-1 entries
     * collide and the last one processed wins.
     */
    public static Map<String,String[]> typeList3 = new HashMap<>();
    /**
     * Maps each level-3 name to itself.
     */
    public static Map<String,String> mZipcodeDatasMap = new HashMap<String, String>();
    /**
     * Only typeName3 gets the empty-string initializer; typeName1 and typeName2 stay null until
     * initProvinceDatas sets them.
     */
    public static String typeName1 , typeName2 , typeName3 = "";
    public static int typeId1 = 0 ,typeId2 = 0 ,typeId3 = 0 ;
    public static String mCurrentZipCode = "";
    public static TypeResult objectFromData(String str) {

        return new Gson().fromJson(str, TypeResult.class);
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(ArrayList<C1List> data) {
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public ArrayList<C1List> getData() {
        return data;
    }

    /**
     * Takes the first entry at each level as the default names, then walks the whole tree to fill
     * the tables. Example: level-1 "A" holding level-2 "B", which holds level-3 "C" and "D", gives
     * typeList1 ["A"], typeList2 {"A": ["B"]}, typeList3 {"B": ["C","D"]} and defaults A, B, C.
     */
    public static void initProvinceDatas (ArrayList<C1List> provinceList) {
        try {
        try {
            if(provinceList != null && !provinceList.isEmpty()) {
                typeName1 = provinceList.get(0).getC1Name();
                List<C1List.C2List> cityList = provinceList.get(0).getC2List();
                if(cityList != null && !cityList.isEmpty()) {
                    typeName2 = cityList.get(0).getC2Name();
                    List<C1List.C2List.C3List> districtList = cityList.get(0).getC3List();
                    // When a level is null or empty, the default names below it keep their
                    // previous values.
                    if(districtList != null && !districtList.isEmpty()) {
                        typeName3 = districtList.get(0).getC3Name();
                    }
                }
            }
            // Unlike the checks above, this part dereferences every list directly. A null at any
            // level throws; the catch prints the trace and returns, and tables already filled for
            // earlier entries stay in place.
            typeList1 = new String[provinceList.size()];
            for (int i=0; i< provinceList.size(); i++) {
                typeList1[i]=  provinceList.get(i).getC1Name() ;
                List<C1List.C2List> cityList = provinceList.get(i).getC2List() ;
                String[] cityNames = new String[cityList.size()];
                for (int j=0; j< cityList.size(); j++ ) {
                    cityNames[j] = cityList.get(j).c2Name;
                    List<C1List.C2List.C3List> districtList = cityList.get(j).getC3List();
                    String[] distrinctNameArray = new String[districtList.size()];
                    C1List.C2List.C3List[] distrinctArray = new C1List.C2List.C3List[districtList.size()];
                    for (int k=0; k< districtList.size(); k++) {
                        C1List.C2List.C3List districtModel = new C1List.C2List.C3List(districtList.get(k).c3ID, districtList.get(k).getC3Name());
                        mZipcodeDatasMap.put(districtModel.getC3Name(), districtModel.getC3Name());
                        distrinctArray[k] = districtModel;
                        distrinctNameArray[k] = districtModel.getC3Name();
                    }
                    typeList3.put(cityNames[j], distrinctNameArray);
                }
                typeList2.put(provinceList.get(i).getC1Name(), cityNames);
            }
        } catch (Throwable e) {
            e.printStackTrace();
            return;
        }

        return;
        } finally {
        }

    }
    /**
     * Returns the ID of the first level-1 entry whose name equals c1ListName, or 0 when none
     * matches. c1ListName must not be null, since equals is called on it.
     */
    public static int getC1ListId(String c1ListName , ArrayList<C1List> data){
        int c1ListId =0 ;
        for (C1List c1List : data) {
            if(c1ListName.equals(c1List.getC1Name())){
                c1ListId = c1List.getC1ID();
                break;
            }
        }
        return c1ListId ;
    }

    /**
     * Mirror of getC1ListId: returns the name of the first entry with the given ID, or null on a
     * miss.
     */
    public static String getC1ListName(int c1ListId,ArrayList<C1List> data){
        String c1ListName = null ;
        for (C1List c1List : data) {
            if(c1ListId == c1List.getC1ID()){
                c1ListName = c1List.getC1Name();
                break;
            }
        }
   return c1ListName ;
   }
    public static String getC2ListName(int c1ListId,int c2ListId,ArrayList<C1List> data){
        String c2ListNmae = null;
        // The inner break leaves only the level-2 loop, so the scan continues through the later
        // level-1 entries, and a later entry with the same level-1 ID would replace the result.
        for (C1List c1List : data) {
             if(c1List.getC1ID() == c1ListId){
                 List<C1List.C2List> c2List = c1List.getC2List();
                 for (C1List.C2List c2list : c2List) {
                     if(c2list.getC2ID() == c2ListId){
                         c2ListNmae = c2list.getC2Name();
                         break;
                     }
                 }
             }
        }
        return  c2ListNmae ;
    }
    /**
     * Returns 0 when no level-2 name under the given level-1 ID matches. Every level-2 name in the
     * tree must be non-null, since equals is called on it.
     */
    public static int getC2ListId(int c1ListId,String c2ListNmae,ArrayList<C1List> data){
        int c2ListId = 0;
        for (C1List c1List : data) {
            if(c1List.getC1ID() == c1ListId){
                List<C1List.C2List> c2List = c1List.getC2List();
                for (C1List.C2List c2list : c2List) {
                    if(c2list.getC2Name().equals(c2ListNmae)){
                        c2ListId = c2list.getC2ID();
                        break;
                    }
                }
            }
        }
        return  c2ListId ;
    }
    /**
     * Descends by level-1 ID, then level-2 ID, then matches the level-3 ID; returns null when any
     * step finds nothing.
     */
    public static String getC3ListNmae(int c1ListId,int c2ListId,int c3ListId,ArrayList<C1List> data){
        String c3ListNmae = null ;
            for (C1List c1List : data) {
                if(c1List.getC1ID() == c1ListId){
                    List<C1List.C2List> c2Lists = c1List.getC2List();
                    for (C1List.C2List c2list : c2Lists) {
                        if(c2list.getC2ID() == c2ListId){
                            List<C1List.C2List.C3List> c3lists = c2list.getC3List();
                            for (C1List.C2List.C3List c3list : c3lists) {
                                if(c3ListId == c3list.getC3ID()){
                                    c3ListNmae = c3list.getC3Name();
                                    break;
                                }
                            }
                        }
                    }
                }
            }
        return  c3ListNmae ;
    }
    /**
     * Same descent as getC3ListNmae, but matches by name and returns 0 on a miss. With level-1 ID
     * 1, level-2 ID 10 and level-3 (100, "C"), asking (1, 10, data, "C") gives 100 and "D" gives
     * 0.
     */
    public static int getC3ListId(int c1ListId,int c2ListId,ArrayList<C1List> data,String c3ListNmae){
        int c3ListId =  0;

        for (C1List c1List : data) {
            if(c1List.getC1ID() == c1ListId){
                List<C1List.C2List> c2Lists = c1List.getC2List();
                for (C1List.C2List c2list : c2Lists) {
                    if(c2list.getC2ID() == c2ListId){
                        List<C1List.C2List.C3List> c3lists = c2list.getC3List();
                        for (C1List.C2List.C3List c3list : c3lists) {
                            if(c3ListNmae.equals(c3list.getC3Name())){
                                c3ListId = c3list.getC3ID();
                                break;
                            }
                        }
                    }
                }
            }
        }
        return  c3ListId ;
    }
    /**
     * One level-1 node as read from JSON by Gson: its ID, name and child list. C2List and C3List
     * repeat the pattern one and two levels down.
     */
    public static class C1List{

        private int c1ID;
        private String c1Name;
        private List<C2List> c2List;

        public static C1List objectFromData(String str) {

            return new Gson().fromJson(str, C1List.class);
        }

        public void setC1ID(int c1ID) {
            this.c1ID = c1ID;
        }

        public void setC1Name(String c1Name) {
            this.c1Name = c1Name;
        }

        public void setC2List(List<C2List> c2List) {
            this.c2List = c2List;
        }

        public int getC1ID() {
            return c1ID;
        }

        public String getC1Name() {
            return c1Name;
        }

        public List<C2List> getC2List() {
            return c2List;
        }

        public static class C2List {

            private int c2ID;
            private String c2Name;
            private List<C3List> c3List;

            public static C2List objectFromData(String str) {

                return new Gson().fromJson(str, C2List.class);
            }

            public void setC2ID(int c2ID) {
                this.c2ID = c2ID;
            }

            public void setC2Name(String c2Name) {
                this.c2Name = c2Name;
            }

            public void setC3List(List<C3List> c3List) {
                this.c3List = c3List;
            }

            public int getC2ID() {
                return c2ID;
            }

            public String getC2Name() {
                return c2Name;
            }

            public List<C3List> getC3List() {
                return c3List;
            }

            public static class C3List {

                private int c3ID;
                private String c3Name;

                /**
                 * initProvinceDatas uses this constructor to copy each level-3 entry from its ID
                 * and name.
                 */
                public C3List(int c3ID, String c3Name) {
                    this.c3ID = c3ID;
                    this.c3Name = c3Name;
                }

                public static C3List objectFromData(String str) {

                    return new Gson().fromJson(str, C3List.class);
                }

                public void setC3ID(int c3ID) {
                    this.c3ID = c3ID;
                }

                public void setC3Name(String c3Name) {
                    this.c3Name = c3Name;
                }

                public int getC3ID() {
                    return c3ID;
                }

                public String getC3Name() {
                    return c3Name;
                }
            }
        }
    }
}
