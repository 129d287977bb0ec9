/*
 * Reads the bundled first_data.xml asset into lists of HashMaps describing a nested first > second
 * > third > fourth > fifth hierarchy, with one query method per depth. Each query re-parses the
 * asset with a fresh DOM builder and walks the first elements. It then descends only into branches
 * whose name child equals the name given for that level, so callers drill down by passing back
 * names they got from the previous level. Results hold String text values under fixed keys such as
 * name and count. Parser, IO and SAX errors are printed, and the method returns an empty list.
 */
package com.zalnelix.phone.android.tumor.utils;

import android.content.Context;
import android.util.Log;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/***
 * 获取标签得数据
 * 
 * 
 */
public class DataXmlReader {
	/**
	 * 上下文
	 */
	private Context context = null;
	private static DataXmlReader instance = null;

	private DataXmlReader(Context context) {
		this.context = context;
	}

	/**
	 * Returns the stored instance when one is set, otherwise a new reader over the given context,
	 * whose assets supply every query.
	 */
	public static DataXmlReader getInstance(Context context) {
		return (instance == null ? new DataXmlReader(context) : instance);
	}

	/**
	 * 提取出xml文件中主细胞名称\细胞个数
	 */
	public ArrayList getFirstLevel(String name) {
		// 创建xml文档解析对象
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		ArrayList list = new ArrayList();
		Log.e("asdfasdfasd","1");
		try {
			DocumentBuilder builder = factory.newDocumentBuilder();
			Document document = null;
			// The asset is reopened and fully parsed on every call; nothing is kept between
			// queries.
			document = builder.parse(context.getResources().getAssets()
					.open("first_data.xml"));
			NodeList nodeList;
			Element root = document.getDocumentElement();
			// getElementsByTagName matches descendants at any depth, so any first element anywhere
			// under the root is listed, in document order.
			nodeList = root.getElementsByTagName("first");
			for (int i = 0; i < nodeList.getLength(); i++) {
				HashMap map=new HashMap();
				Element personElement = (Element) nodeList.item(i);
				Log.e("asdfasdfasd",nodeList.getLength()+"asdfasdfdasf");
				// Takes the first count descendant in document order, so a first element's own
				// count must come before any count inside its nested levels. An element with no
				// text child makes getFirstChild return null, and the resulting
				// NullPointerException is not one of the caught exceptions.
				NodeList phoneNodeList =  personElement.getElementsByTagName("count");
				Element phoneElement = (Element) phoneNodeList.item(0);
				map.put("count", phoneElement.getFirstChild().getNodeValue());
				phoneNodeList = personElement.getElementsByTagName("name");
				Element phoneElement2 = (Element) phoneNodeList.item(0);
				map.put("name", phoneElement2.getFirstChild().getNodeValue());
				Log.e("asdfasdfasd","uyuiyuioy"+phoneElement.getFirstChild().getNodeValue());
				list.add(map);
			}
		} catch (ParserConfigurationException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (SAXException e) {
			e.printStackTrace();
		}
		// Empty when the asset has no first elements or parsing failed.
		return list;
	}

	/**
	 * 提取出xml文件中次细胞下的三级项目名称
	 * 
	 * @param firstName
	 *            :主细胞名称
	 * @param name
	 *            ：次细胞名称
	 */
	public ArrayList getSecondLevel(String firstName, String name) {
		// 创建xml文档解析对象
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		// Example: with firstName A and name B, this returns one map per third under the second
		// named B inside the first named A. If several firsts or seconds share a name, their
		// thirds are concatenated in document order.
		ArrayList list = new ArrayList();
		try {
			DocumentBuilder builder = factory.newDocumentBuilder();
			Document document = null;
			document = builder.parse(context.getResources().getAssets()
					.open("first_data.xml"));
			NodeList nodeList;
			Element root = document.getDocumentElement();
			nodeList = root.getElementsByTagName("first");
			for (int i = 0; i < nodeList.getLength(); i++) {
				Element personElement = (Element) nodeList.item(i);
				NodeList phone = personElement.getElementsByTagName("name");
				Element phoneElement = (Element) phone.item(0);
				// The first name descendant in document order is taken as this element's name, so
				// it must precede the names of its nested levels. A null firstName or name throws
				// NullPointerException at the equals checks, and that exception is not caught.
				String frontName = phoneElement.getFirstChild().getNodeValue();
				// 找到主细胞名称
				if (firstName.equals(frontName)) {
					// 获取次细胞名称的集合
					NodeList secondList = personElement.getElementsByTagName("second");
					for (int j = 0; j < secondList.getLength(); j++) {
						// personElement is reused for the current second; each NodeList being
						// iterated was fetched beforehand, so reassigning it does not disturb the
						// enclosing loops.
						personElement = (Element) secondList.item(j);
						phone = personElement.getElementsByTagName("name");
						phoneElement = (Element) phone.item(0);
						frontName = phoneElement.getFirstChild().getNodeValue();
						if (name.equals(frontName)) {
							NodeList thirdList = personElement.getElementsByTagName("third");
							for (int k = 0; k < thirdList.getLength(); k++) {
								HashMap map=new HashMap();
								personElement = (Element) thirdList.item(k);
								NodeList phoneNodeList = personElement.getElementsByTagName("name");
								Element phoneElement2 = (Element) phoneNodeList.item(0);
								map.put("name", phoneElement2.getFirstChild().getNodeValue());
								list.add(map);
							}
						}
					}
				}
			}
		} catch (ParserConfigurationException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (SAXException e) {
			e.printStackTrace();
		}
		return list;
	}

	/**
	 * 提取出xml文件中
	 * 
	 * @param firstName
	 *            :主细胞名称
	 * @param secondName
	 *            :次细胞名称
	 * @param lName
	 *            ：三级项目名称
	 */
	public ArrayList getThirdLevel(String firstName, String secondName,	String lName) {
		// 创建xml文档解析对象
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		// Same descent as getSecondLevel, one level deeper: returns the name of each fourth under
		// the third named lName, inside the matching second and first.
		ArrayList list = new ArrayList();
		try {
			DocumentBuilder builder = factory.newDocumentBuilder();
			Document document = null;
			document = builder.parse(context.getResources().getAssets().open("first_data.xml"));
			NodeList nodeList;
			Element root = document.getDocumentElement();
			nodeList = root.getElementsByTagName("first");
			for (int i = 0; i < nodeList.getLength(); i++) {
				Element personElement = (Element) nodeList.item(i);
				NodeList phone = personElement.getElementsByTagName("name");
				Element phoneElement = (Element) phone.item(0);
				String frontName = phoneElement.getFirstChild().getNodeValue();
				// 找到主细胞名称
				if (firstName.equals(frontName)) {
					// 获取次细胞名称的节点
					NodeList secondList = personElement.getElementsByTagName("second");
					for (int j = 0; j < secondList.getLength(); j++) {
						personElement = (Element) secondList.item(j);
						phone = personElement.getElementsByTagName("name");
						phoneElement = (Element) phone.item(0);
						frontName = phoneElement.getFirstChild().getNodeValue();
						if (secondName.equals(frontName)) {
							
							// 获取三级
							NodeList thirdList = personElement.getElementsByTagName("third");
							for (int k = 0; k < thirdList.getLength(); k++) {
								// Reassigning personElement here is harmless for the same reason
								// as above: thirdList and the outer lists are already fixed.
								personElement = (Element) thirdList.item(k);
								phone = personElement.getElementsByTagName("name");
								phoneElement = (Element) phone.item(0);
								frontName = phoneElement.getFirstChild().getNodeValue();
								if (lName.equals(frontName)) {
									
									// 获取四级
									NodeList fourthList = personElement.getElementsByTagName("fourth");
									for (int r = 0; r < fourthList
											.getLength(); r++) {
										HashMap map=new HashMap();
										personElement = (Element) fourthList.item(r);
										NodeList phoneNodeList = personElement.getElementsByTagName("name");
										Element phoneElement2 = (Element) phoneNodeList
												.item(0);
										map.put("name", phoneElement2.getFirstChild().getNodeValue());
										list.add(map);
									}
								}
							}
						
						}
					}
				}
			
			}
		} catch (ParserConfigurationException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (SAXException e) {
			e.printStackTrace();
		}
		return list;
	}

	/**
	 * 提取出xml文件中
	 * 
	 * @param firstName
	 *            :主细胞名称
	 * @param secondName
	 *            :次细胞名称
	 * @param ThirdName
	 *            ：三级项目名称
	 * @param fourthName
	 *            :四级项目名称
	 */
	public ArrayList getMedicines(String firstName, String secondName,
			String ThirdName, String fourthName) {
		// 创建xml文档解析对象
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		// Matches first, second, third and fourth by name. It then returns one map per fifth
		// element, holding the text of its five index_17_* children under the same tag names as
		// keys.
		ArrayList list = new ArrayList();
		try {
			DocumentBuilder builder = factory.newDocumentBuilder();
			Document document = null;
			document = builder.parse(context.getResources().getAssets().open("first_data.xml"));
			NodeList nodeList;
			Element root = document.getDocumentElement();
			nodeList = root.getElementsByTagName("first");
			for (int i = 0; i < nodeList.getLength(); i++) {
				Element personElement = (Element) nodeList.item(i);
				NodeList phone = personElement.getElementsByTagName("name");
				Element phoneElement = (Element) phone.item(0);
				String frontName = phoneElement.getFirstChild().getNodeValue();
				// 找到主细胞名称
				if (firstName.equals(frontName)) {
					// 获取次细胞名称的节点
					NodeList secondList = personElement.getElementsByTagName("second");
					for (int j = 0; j < secondList.getLength(); j++) {
						personElement = (Element) secondList.item(j);
						phone = personElement.getElementsByTagName("name");
						phoneElement = (Element) phone.item(0);
						frontName = phoneElement.getFirstChild().getNodeValue();
						// 找到次细胞名称
						if (secondName.equals(frontName)) {
							// 获取三级
							NodeList thirdList = personElement.getElementsByTagName("third");
							for (int k = 0; k < thirdList.getLength(); k++) {
								personElement = (Element) thirdList.item(k);
								phone = personElement.getElementsByTagName("name");
								phoneElement = (Element) phone.item(0);
								frontName = phoneElement.getFirstChild().getNodeValue();
								if (ThirdName.equals(frontName)) {
									
									// 获取四级
									NodeList fourthList = personElement.getElementsByTagName("fourth");
									for (int r = 0; r < fourthList.getLength(); r++) {
										personElement = (Element) fourthList.item(r);
										phone = personElement.getElementsByTagName("name");
										phoneElement = (Element) phone.item(0);
										frontName = phoneElement.getFirstChild().getNodeValue();
										// 找到所要的四级
										if (fourthName.equals(frontName)) {
											// 提取出所对应的药品
											NodeList fifthList = personElement.getElementsByTagName("fifth");
											for (int t = 0; t < fifthList.getLength(); t++) {
												Log.e("asdfasdfasdfasdfasd","asd14f"+fifthList.getLength());
												HashMap hashMap = new HashMap();
												// Every fifth must have all five children, each with
												// text. A missing one leaves phoneElement null, and
												// the NullPointerException propagates out of this
												// method.
												personElement = (Element) fifthList.item(t);
												phone = personElement.getElementsByTagName("index_17_medicine");// 药品名称
												phoneElement = (Element) phone.item(0);
												hashMap.put("index_17_medicine", phoneElement.getFirstChild().getNodeValue());
												phone = personElement.getElementsByTagName("index_17_dosimetry");// 使用剂量单位
												phoneElement = (Element) phone.item(0);
												hashMap.put("index_17_dosimetry", phoneElement.getFirstChild().getNodeValue());
												phone = personElement.getElementsByTagName("index_17_waychannel");// 给药途径
												phoneElement = (Element) phone.item(0);
												hashMap.put("index_17_waychannel", phoneElement.getFirstChild().getNodeValue());
												phone = personElement.getElementsByTagName("index_17_timeoperate");// 用药时间
												phoneElement = (Element) phone.item(0);
												hashMap.put("index_17_timeoperate", phoneElement.getFirstChild().getNodeValue());
												phone = personElement.getElementsByTagName("index_17_from");// 药品来源
												phoneElement = (Element) phone.item(0);
												
												hashMap.put("index_17_from",phoneElement.getFirstChild().getNodeValue());
												list.add(hashMap);
											}

										}
									}

								}
							}
						}
					}
				}
			}

		} catch (ParserConfigurationException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (SAXException e) {
			e.printStackTrace();
		}
		return list;
	}
	
	/**
	 * Lists every second under each first named pName as a map of name and count, without
	 * descending further. For a first with seconds B and C, this yields two maps in document
	 * order.
	 */
	public ArrayList getSecondLevelWithCount(String pName){
		// 创建xml文档解析对象
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		ArrayList list = new ArrayList();
		try {
			DocumentBuilder builder = factory.newDocumentBuilder();
			Document document = null;
			document = builder.parse(context.getResources().getAssets()
					.open("first_data.xml"));
			NodeList nodeList;
			Element root = document.getDocumentElement();
			nodeList = root.getElementsByTagName("first");
			Element personElement ;
			for (int i = 0; i < nodeList.getLength(); i++) {
				personElement = (Element) nodeList.item(i);
				NodeList phone = personElement.getElementsByTagName("name");
				Element phoneElement = (Element) phone.item(0);
				String frontName = phoneElement.getFirstChild().getNodeValue();
				// 找到主细胞名称
				if (pName.equals(frontName)) {
					NodeList secondList = personElement.getElementsByTagName("second");
					for (int j = 0; j < secondList.getLength(); j++) {
						HashMap map=new HashMap();
						personElement = (Element) secondList.item(j);
						phone = personElement.getElementsByTagName("count") ;
						Element cElement = (Element)phone.item(0);
						phone = personElement.getElementsByTagName("name");
						phoneElement = (Element) phone.item(0);
						map.put("name", phoneElement.getFirstChild().getNodeValue());
						map.put("count", cElement.getFirstChild().getNodeValue());
						list.add(map);
					}
				}
			}
		} catch (ParserConfigurationException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (SAXException e) {
			e.printStackTrace();
		}
		return list;
	}
	
	
}
