/*
 * Stand-in for a caller of the commodity services, to try them by hand.
 * Arguments: <data.sql> <bean name> <JSON request>. It loads the Spring context, runs the data
 * file, calls the bean's service method with the request and prints the JSON reply, or the
 * BusinessException's code and message.
 */
package com.elreno.commodity.example;

import com.alibaba.fastjson.JSON;
import com.ohaotian.plugin.base.exception.BusinessException;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import javax.sql.DataSource;

import org.springframework.context.support.ClassPathXmlApplicationContext;
import org.springframework.core.io.FileSystemResource;
import org.springframework.jdbc.datasource.init.ResourceDatabasePopulator;

public class Example {

    public static void main(String[] args) throws Exception {
        try (ClassPathXmlApplicationContext context = new ClassPathXmlApplicationContext("applicationContext.xml", "stubs.xml")) {
            ResourceDatabasePopulator populator = new ResourceDatabasePopulator(new FileSystemResource(args[0]));
            populator.setSqlScriptEncoding("UTF-8");
            populator.execute(context.getBean(DataSource.class));
            Object service = context.getBean(args[1]);
            Method method = service.getClass().getInterfaces()[0].getMethods()[0];
            try {
                Object reply = method.invoke(service, JSON.parseObject(args[2], method.getParameterTypes()[0]));
                System.out.println(JSON.toJSONString(reply));
            } catch (InvocationTargetException e) {
                if (!(e.getCause() instanceof BusinessException)) {
                    throw e;
                }
                System.out.println(((BusinessException) e.getCause()).getMsgCode() + ": " + e.getCause().getMessage());
            }
        }
    }
}
