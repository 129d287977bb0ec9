/*
 * Holds one manufacturer's name, contact, fax and address as public strings; it is Serializable,
 * so it can travel inside a serialized MedicinalInfo's factoryinfo list.
 */
package com.zalnelix.phone.android.plugin.globalsearch.entity;

import java.io.Serializable;

public class FactoryInfo implements Serializable {
	
	public String name = null;
	
	public String contact = null;
	
	public String fax = null;
	
	public String address = null;
	

	
	public FactoryInfo(){
		
	}
	
	public FactoryInfo(String factory_name,String contact,String fax,String address){
		
		this.name = factory_name;
		this.contact = contact;
		this.fax = fax;
		this.address = address;
		
	}

	@Override
	public String toString(){
		return "工厂信息："+"name:"+name+"contact:"+contact+"fax:"+fax+"address:"+address;
	}
	
}
