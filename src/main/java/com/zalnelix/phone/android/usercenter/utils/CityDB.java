/*
 * Builds the city list from a bundled SQLite database that CitySQLiteOpenHelper copies into place.
 * The database is opened once in the constructor, and the handle is kept until closeDB.
 * queryCityList reads the flightrecommend table first and then the whole city table ordered by
 * firstLetter, so recommended entries lead the returned list.
 */
package com.zalnelix.phone.android.usercenter.utils;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.zalnelix.phone.android.usercenter.bean.City;

import java.util.ArrayList;

public class CityDB {

    public static final String TAG = "CityDB";

	private CitySQLiteOpenHelper helper = null;
	private SQLiteDatabase elong_db = null;

	public CityDB(Context context) {
		helper = new CitySQLiteOpenHelper(context);

		elong_db= helper.getElongDatabase();
	}

	public void closeDB() {
		if (elong_db.isOpen()) {
			elong_db.close();
		}

	}

	/**
	 * 获取所有的城市列表
	 * 
	 * @return
	 */
	public ArrayList queryCityList() {
		
		ArrayList<City> cityList = new ArrayList<City>();

		// These are declared outside the row loops, so a column missing from a table keeps the
		// value from the previous row.
		String cityId = null;
		String cityName = null;
		String jianPin = null;
		String flag = null;
		String firstLetter = null;
		int unSupport = 1;

		 // Recommended rows keep their id and name but get # for jianPin, FLAG and firstLetter,
		 // and unSupport 0, which sets them apart from the full list.
		 Cursor cursor = elong_db.query("flightrecommend",null,null,null,null,null,null);
		 int count = cursor.getCount();
		 for(int i = 0; i < count; i++){
			cursor.moveToPosition(i);
			 for(int j = 0; j < cursor.getColumnCount();j++){
				 String columnName = cursor.getColumnName(j);
				 String columnValue = cursor.getString(j);
				 if(columnName.equals("cityId")){
					 cityId = columnValue;
				 }
				 else if(columnName.equals("cityName")){
					 cityName = columnValue;
				 }
				 else if(columnName.equals("jianPin")){
					 jianPin = "#";
				 }
				 else if(columnName.equals("FLAG")){
					 flag = "#";
				 }
				 else if(columnName.equals("firstLetter")){
					 firstLetter ="#";
				 }
				 unSupport =0;
			 }
			 City city = new City(cityId,cityName,jianPin,flag,firstLetter,unSupport);
			 cityList.add(city);
		 }
		 cursor.close();

		// Full rows take the stored letters upper-cased, for example firstLetter b becomes B, with
		// unSupport 1. These three columns must be non-null because toUpperCase is called on them.
		Cursor cursor_full = elong_db.query("city",null,null,null,null,null,"firstLetter asc");
		int count_full = cursor_full.getCount();
		 for(int i = 0; i < count_full; i++){
		 	cursor_full.moveToPosition(i);
			 for(int j = 0; j < cursor_full.getColumnCount(); j++){
				 String columnName = cursor_full.getColumnName(j);
				 String columnValue = cursor_full.getString(j);
				 if(columnName.equals("cityId")){
					 cityId = columnValue;
				 }
				 else if(columnName.equals("cityName")){
					 cityName = columnValue;
				 }
				 else if(columnName.equals("jianPin")){
					 jianPin = columnValue.toUpperCase();
				 }
				 else if(columnName.equals("FLAG")){
					 flag = columnValue.toUpperCase();
				 }
				 else if(columnName.equals("firstLetter")){
					 firstLetter = columnValue.toUpperCase();
				 }
				 unSupport =1;
			 }
			 City city = new City(cityId,cityName,jianPin,flag,firstLetter,unSupport);
			 cityList.add(city);
		 }
		 cursor_full.close();
		
		return cityList;
	}

	
	

}
