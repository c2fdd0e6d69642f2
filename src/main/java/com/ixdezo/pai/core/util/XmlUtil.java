/*
 * Handles XML in two ways: dom4j parses it to pick the first XPath match as markup or text, and a
 * Jackson XmlMapper binds it to an object or a list. Null input returns null, or an empty list for
 * the list method; malformed input throws.
 */
package com.ixdezo.pai.core.util;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.MapperFeature;
import com.fasterxml.jackson.dataformat.xml.XmlMapper;
import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.DocumentHelper;
import org.dom4j.Node;
import org.springframework.stereotype.Component;

import java.io.IOException;
import java.util.ArrayList;

/**
 * XML工具：按XPath取得节点，把XML转换为对象
 */
@Component
public class XmlUtil {

    /**
     * Unknown elements are ignored, a single element is accepted where an array is expected, and
     * property names match regardless of case. The mapper is built once per bean and reused.
     */
    private final XmlMapper xmlMapper = XmlMapper.builder()
            .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
            .configure(DeserializationFeature.ACCEPT_SINGLE_VALUE_AS_ARRAY, true)
            .configure(MapperFeature.ACCEPT_CASE_INSENSITIVE_PROPERTIES, true)
            .build();

    /**
     * 取得XPath指向的第一个节点的XML，无此节点时返回 null
     */
    public String getXmlByXPath(String xml, String xpath) throws DocumentException {
        Node node = selectNode(xml, xpath);
        // asXML serialises the node including its own tag.
        return node == null ? null : node.asXML();
    }

    /**
     * 取得XPath指向的第一个节点的文本，无此节点时返回 null
     */
    public String getTextByXPath(String xml, String xpath) throws DocumentException {
        Node node = selectNode(xml, xpath);
        // getText returns the node's text, not its markup.
        return node == null ? null : node.getText();
    }

    /**
     * XML转换为对象
     */
    public <T> T getObjectByXml(String xml, Class<T> clazz) throws IOException {
        if (xml == null) {
            return null;
        }
        return xmlMapper.readValue(xml, clazz);
    }

    /**
     * XML（根元素的子元素为各项）转换为对象列表
     */
    public <T> ArrayList<T> getGenericObjectByXml(String xml, Class<T> clazz) throws IOException {
        if (xml == null) {
            return new ArrayList<>();
        }
        // constructCollectionType gives Jackson the element type that ArrayList<T> loses to
        // erasure; with ACCEPT_SINGLE_VALUE_AS_ARRAY, a root holding a single child still yields a
        // one-item list.
        ArrayList<T> list = xmlMapper.readValue(xml, xmlMapper.getTypeFactory().constructCollectionType(ArrayList.class, clazz));
        return list == null ? new ArrayList<>() : list;
    }

    private Node selectNode(String xml, String xpath) throws DocumentException {
        if (xml == null) {
            return null;
        }
        // A new document is parsed on each call and nothing is cached; parseText throws
        // DocumentException for malformed XML.
        Document document = DocumentHelper.parseText(xml);
        // Returns the first match, or null when the XPath matches nothing.
        return document.selectSingleNode(xpath);
    }
}
