/*
 * Converts between objects and JSON with Gson, building a new Gson on each call. object2json and
 * the Type overload of json2object register the Date adapters. json2object with a Class and
 * json2Object use a plain Gson, and object2jsonInExpose writes only fields marked @Expose. main
 * round-trips a list, a map and a list of User beans and prints each step.
 */
package com.sytavel.jandl.baixian.util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class JsonParser {

	public static String object2json(Object obj) {
		Gson gson = new GsonBuilder().registerTypeAdapter(Date.class,new UtilDateSerializer()).
				setDateFormat(DateFormat.LONG).create();
		return gson.toJson(obj);
	}
	
	public static String object2jsonInExpose(Object obj) {
		GsonBuilder builder = new GsonBuilder();   
		// Fields without @Expose are left out of the output.
		builder.excludeFieldsWithoutExposeAnnotation();   
		Gson gson = builder.create(); 
		return gson.toJson(obj);
	}

	/**
	 * Given a Class argument, Java picks this overload over the Type one because Class<C> is the
	 * more specific parameter. Class calls therefore get no Date deserializer.
	 */
	public static <C> C json2object(String json, Class<C> mClazz) {
		Gson gson = new Gson();
		C t = gson.fromJson(json, mClazz);
		return t;
	}

	/**
	 * Differs from json2object(String, Type) only by its capital O and its default Gson, which has
	 * no Date deserializer.
	 */
	public static <T> T json2Object(String json, Type type){
		Gson gson = new Gson();
		T t = gson.fromJson(json, type);
		return t;
	}
	
	public static <T> T json2object(String json, Type type) {
		Gson gson = new GsonBuilder().
				registerTypeAdapter(Date.class,new UtilDateDeserializer()).
				setDateFormat(DateFormat.LONG).create();
		T t = gson.fromJson(json, type);
		return t;
	}
	
	public static void main(String[] args){
		
		List<String> testList = new ArrayList<String>();
		testList.add("first");
		testList.add("second");
		String listToJson = JsonParser.object2json(testList);
		System.out.println(listToJson);
		// The TypeToken carries the generic List<String> type, which a Class literal cannot
		// express. It also selects the Type overload that has the Date deserializer.
		List<String> testList2 = json2object(listToJson, new TypeToken<List<String>>(){}.getType());
		System.out.println(testList2);
		
		
		Map<String, String> testMap = new HashMap<String, String>();
		testMap.put("id", "id.first");
		testMap.put("name", "name.second");
		String mapToJson = JsonParser.object2json(testMap);
		System.out.println(mapToJson);
		Map<String, String> testMapd = json2object(mapToJson, new TypeToken<Map<String, String>>() {}.getType());
		System.out.println(testMapd);
		
		
		List<User> testBeanList = new ArrayList<User>();
		User test = new User();
		test.id="id";
		test.name="name";
		test.birthday = new Date();
		testBeanList.add(test);
		Type type = new TypeToken<List<User>>(){}.getType();
		String beanListToJson = JsonParser.object2json(testBeanList);
		System.out.println("beanListToJson:" + beanListToJson);
		// Switches to the @Expose-only output, and that string is parsed back below. Any field it
		// omits is not set from the JSON.
		beanListToJson=JsonParser.object2jsonInExpose(testBeanList);
		System.out.println("beanListToJson:" + beanListToJson);
		List<User> testBeanListFromJson = json2object(beanListToJson, type);
		System.out.println(">>>>" + testBeanListFromJson);
		for(int i =0; i<testBeanListFromJson.size();i++){
			User UserBean = testBeanListFromJson.get(i);
			System.out.println(">>>>" +UserBean.name);
		}
	}

}
