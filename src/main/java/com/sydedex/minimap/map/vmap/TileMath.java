/*
 * Converts between latitude/longitude, spherical Mercator pixel positions, tile numbers and
 * quadkey strings for a pyramid of 256-pixel tiles. latLonToTile clamps its input to the
 * projection's range, projects it to metres, moves the origin to the top-left corner and divides
 * by the metres per pixel of the level. microDegreesToTile feeds it scaled integers, pixelToTile
 * and shiftTile derive tile numbers or move them between levels, and tileToLatLon inverts the
 * projection. The quadkey methods encode and decode tile x and y by interleaving one bit of each
 * per character.
 */
package com.sydedex.minimap.map.vmap;

import android.graphics.Point;

import com.amap.mapapi.map.be;

public class TileMath {
	//图块大小
	public static final int TILE_SIZE = 256;
	
	//最小缩放级别
	public static final int MIN_ZOOM = 0;
	
	//最大缩放级别
	public static final int MAX_ZOOM = 20;
	
	//最小纬度
	public static final double MIN_LATITUDE = -85.0511287798;
	
	/**
	 * At ±85.0511 degrees the projected northing equals half the circumference, so the projected
	 * world is square.
	 */
	public static final double MAX_LATITUDE = 85.0511287798;
	
	//最小经度
	public static final double MIN_LONGITUDE = -180;
	
	public static final double MAX_LONGITUDE = 180;
	
	//地球半径 米
	public static final int EARTH_RADIUS = 6378137;
	
	//地球周长 米
	public static final double EARTH_CIRCUMFERENCE = 2.0 * Math.PI * EARTH_RADIUS;
	
	/**
	 * 将value限制在[minimum..maximum]范围内
	 */
	public static double clamp(double value, double minimum, double maximum)
	{
		// Max is applied before min, so if minimum exceeds maximum the result is maximum;
		// clamp(200, -180, 180) gives 180.
		return Math.min(Math.max(value, minimum), maximum);
	}
	
	/**
	 * The result holds pixel positions, not tile numbers: a is x and b is y, each within
	 * 0..(256<<level)-1, and pixelToTile turns them into tile numbers.
	 */
	public static be latLonToTile(double latitude, double longitude,int level){
		be tileCoord = new be();		
		//将纬度和经度限制在最小和最大之间
		latitude = clamp(latitude, MIN_LATITUDE, MAX_LATITUDE);
		longitude = clamp(longitude, MIN_LONGITUDE, MAX_LONGITUDE);
		
		//将经纬度转换为弧度
		latitude = latitude *Math.PI / 180.0;
		longitude = longitude * Math.PI / 180.0;
				
		//墨卡托投影 变换
		double northing = (EARTH_RADIUS / 2) * Math.log((1 + Math.sin(latitude)) / (1 - Math.sin(latitude)));//latitude是纬度
		double easting = EARTH_RADIUS * longitude ;//longitude是经度

		//墨卡托投影到图像xy上  计算图像的像素坐标...从地理坐标
		easting = easting * (1/1.0D)+ (TileMath.EARTH_CIRCUMFERENCE / 2.0);
		northing = ((TileMath.EARTH_CIRCUMFERENCE / 2.0) - northing) * (1/1.0D);
		//根据缩放级别将值除解析度

		double Xaadata = EARTH_CIRCUMFERENCE / ((long) TILE_SIZE << level);
		// Adding 0.5 before the later int cast rounds to the nearest pixel: at level 0, longitude
		// 0 gives 20037508/156543 = 128, then 128.5, then pixel 128.
		easting = clamp(easting / Xaadata + 0.5, 0.0,	((long) TILE_SIZE << level) - 1);
		northing = clamp( (long)northing / Xaadata + 0.5,0.0, ((long) TILE_SIZE << level) - 1);
		
		tileCoord.a = (int)easting; 
		tileCoord.b = (int)northing;	
		
		return tileCoord;
	}
	
	/**
	 * Integer division by 256, so pixel (300, 600) lies in tile (1, 2); negative pixels truncate
	 * towards zero.
	 */
	public static be pixelToTile(int pixelX,int pixelY){
		be tileCoord = new be();
		tileCoord.a = pixelX / TILE_SIZE; 
		tileCoord.b = pixelY / TILE_SIZE;		
		return tileCoord; 
	}
	
	/**
	 * Inputs are degrees times one million, so 39916667 becomes 39.916667.
	 */
	public static be microDegreesToTile(int latitude,int longitude,int level){		
		double lat = ((double)latitude)/(1000*1000);  
		double lon = ((double)longitude)/(1000*1000);  
		return latLonToTile(lat, lon, level);

	}
	
	//在两个不同的分辨率之间转换图块的编号
	// 例如如果图块(10753，25802)是在level16中生成的 我们可以转换到 level18
	// 新的编号 shiftTile(10753, 25802, 16, 18)
	public static be shiftTile(long x, long y, int oldLevel, int newLevel)
	{
		be newTileCoord = new be();

		// A positive difference moves to a coarser level and divides by 2^shift, while a negative
		// one gives the top-left tile at the finer level; 10753 from level 16 to 18 becomes
		// 10753<<2 = 43012.
		int shift = oldLevel - newLevel;
		if (shift > 0)
		{
			x = x >> shift;
			y = y >> shift;
		}
		else if (shift < 0)
		{
			x = x << (-shift);
			y = y << (-shift);
		}

		newTileCoord.a = (int)x;
		newTileCoord.b = (int)y;
		return newTileCoord;
	}

	//将一个四叉树串转换成图块的编号
	public static be quadKeyToTile(String quadKey)
	{
		be newTileCoord = new be();

		int tileX = 0;
		int tileY = 0;
		// Each character sets one bit of x and y, most significant first, with digit bit 1 for x
		// and bit 2 for y: "213" gives x = 011 = 3 and y = 101 = 5, and other characters leave
		// both bits 0.
		int levelOfDetail = quadKey.length();
		for (int i = levelOfDetail; i > 0; i--)
		{
			int mask = 1 << (i - 1);
			switch (quadKey.charAt(levelOfDetail - i))
			{
			case '0':		
				tileX &= ~mask;
				tileY &= ~mask;
				break;

			case '1':
				tileX |= mask;
				tileY &= ~mask;
				break;

			case '2':
				tileX &= ~mask;
				tileY |= mask;
				break;

			case '3':
				tileX |= mask;
				tileY |= mask;
				break;

			default:
				break;
			}
		}		
		newTileCoord.a = tileX;
		newTileCoord.b = tileY;
		return newTileCoord;
	}
	
	//地理和屏幕坐标的相互转换 视图坐标
	public static LatLon tileToLatLon(long tx, long ty, int zoom)
	{
		LatLon result = new LatLon();

		// 每个像素对应的米数
		double resolution = EARTH_CIRCUMFERENCE / ((1 << zoom) * TILE_SIZE);
		
		result.latitude = Math.PI / 2 - Math.atan(Math.exp(-(EARTH_CIRCUMFERENCE / 2.0 - resolution * ty) / EARTH_RADIUS)) * 2.0;
		// 弧度转换为度
		result.latitude *= 57.29577951308232;
		result.longitude = (tx * resolution - EARTH_CIRCUMFERENCE / 2.0) / EARTH_RADIUS;
		result.longitude *= 57.29577951308232;
		
		return result;
	}
	
	/**
	 * Decodes digits in the same way as quadKeyToTile, but returns an android.graphics.Point.
	 */
	public static Point quadKeyToPoint(String quadKey)
	{
		int tileX = 0;
		int tileY = 0;
		int levelOfDetail = quadKey.length();
		for (int i = levelOfDetail; i > 0; i--)
		{
			int mask = 1 << (i - 1);
			switch (quadKey.charAt(levelOfDetail - i))
			{
				case '0':
					tileX &= ~mask;
					tileY &= ~mask;
					break;

				case '1':
					tileX |= mask;
					tileY &= ~mask;
					break;

				case '2':
					tileX &= ~mask;
					tileY |= mask;
					break;

				case '3':
					tileX |= mask;
					tileY |= mask;
					break;

				default:
					break;
			}
		}
		Point point = new Point();
		point.x = tileX;
		point.y = tileY;
		return point;
	}
	
	//将图块编号和缩放级别组成字符串
	public static  String tileToQuadKey(int tileX, int tileY, int levelOfDetail)
	{
		// Emits one digit per level from the highest bit down, adding 1 for an x bit and 2 for a y
		// bit, so (3, 5, 3) gives "213"; a level of 0 or less gives an empty string.
		StringBuffer quadKey = new StringBuffer();
		for (int i = levelOfDetail + 0; i > 0; i--)
		{
			char digit = '0';
			int mask = 1<<(i-1);
			if ((tileX & mask) != 0)
			{
				digit++;
			}
			if ((tileY & mask) != 0)
			{
				digit++;
				digit++;
			}
			quadKey.append(digit);
		}
		return quadKey.toString();
	}
}
