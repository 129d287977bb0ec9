/*
 * Holds update_count and highest_version as text, both null until assigned.
 */
package com.zalnelix.phone.android.tumor.beans;

/** 
 *功能描述：更新bean
 */
public class VersionBean   {
    
    public String update_count;
    
    public String highest_version;
}
