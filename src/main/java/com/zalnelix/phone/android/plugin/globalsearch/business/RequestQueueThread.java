/*
 * A background loop serves queued download requests from cache when it can and hands the rest to
 * the service's thread pool. It shares taskQueue, threadPool and running with the service:
 * ServiceControlReceiver adds requests and clears running, and this thread drains the queue. The
 * loop checks the registry's memory cache first, then a cache-directory file named by
 * StringUtils.toFileName, which is the name DownloadTask writes.
 */
package com.zalnelix.phone.android.plugin.globalsearch.business;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;

import com.zalnelix.phone.android.plugin.globalsearch.ActivityRegistry;
import com.zalnelix.phone.android.plugin.globalsearch.util.StringUtils;

class RequestQueueThread extends Thread {
	final ZalnelixYaodianService service;

	RequestQueueThread(ZalnelixYaodianService service) {
		super();
		this.service = service;
	}

	@Override
	public void run() {
		ZalnelixYaodianService context = service;
		while (service.running) { // 每隔一秒钟扫描一次队列
			ActivityRegistry reg = ActivityRegistry.getInstance();
			while (context.taskQueue.size() > 0) { // 处理队列中的任务
				Bundle b = (Bundle) context.taskQueue.removeFirst();
				// A null entry ends this pass over the queue, so anything queued after it waits
				// for the next scan.
				if (b == null) {
					break;
				}
				String url = b.getString("url");
				byte[] data = null;
				String cacheFile = null;
				if (reg.getCache().containsKey(url)) {
					data = (byte[]) reg.getCached(url);
					System.out.println("memcached:" + url);
				} else {
					File rawfile = new File(context.getCacheDir(),
							StringUtils.toFileName(url));
					if (rawfile.exists() && rawfile.canRead()) {
						cacheFile = rawfile.getAbsolutePath();
						System.out.println("filecached:" + url);
						FileInputStream fis = null;
						try {
							fis = new FileInputStream(rawfile);
							data = new byte[(int) rawfile.length()];
							fis.read(data, 0, data.length);
						} catch (Exception e) {
							Log.e("ZalnelixYaodianService", "下载网络资源出错:"
									+ rawfile.getAbsolutePath() + " exception:"
									+ e.getMessage(), e);
							data = null;
						} finally {
							if (fis != null) {
								try {
									fis.close();
								} catch (Exception e) {
								}
							}
						}
					}
				}
				if (data != null) {
					Intent i = new Intent();
					i.setAction(b.getString("activity"));
					i.putExtra("status", 0);
					i.putExtra("request", b);
					i.putExtra("data", data);
					// cachefile holds the path of the cache file that was read, or null on a
					// memory-cache hit.
					i.putExtra("cachefile", cacheFile);
					context.sendBroadcast(i);
					Log.i("ZalnelixYaodianService", "发送缓存数据：" + i);
				} else {
					context.threadPool.submit(new DownloadTask(service, b));
				}

			}

			// An interrupt only cuts the pause short. The loop ends only when running becomes
			// false.
			try {
				Thread.sleep(1000);
			} catch (InterruptedException e) {
			}
		}

	}
};
