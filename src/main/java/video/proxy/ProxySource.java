package video.proxy;

import com.vivo.mobilead.m.o;

public interface ProxySource {

    /**
     * 读取数据
     *
     * @param buffer 缓冲区
     * @return 读取到的字节数
     */
    int read(byte[] buffer) throws o;

    /**
     * 获取数据总长度
     *
     * @return 数据总长度
     */
    long length() throws o;

    /**
     * 移动到指定位置
     *
     * @param offset 偏移量
     */
    void seek(long offset) throws o;

    /**
     * 关闭数据源
     */
    void close() throws o;
}
