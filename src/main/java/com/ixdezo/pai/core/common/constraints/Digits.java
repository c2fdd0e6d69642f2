/*
 * Wraps the standard Digits constraint so the integer and fraction limits are given at each use,
 * overriding the zeros written on the meta-annotation; exceeding either limit yields one violation
 * under this annotation's message.
 */
package com.ixdezo.pai.core.common.constraints;


import javax.validation.Constraint;
import javax.validation.OverridesAttribute;
import javax.validation.Payload;
import javax.validation.ReportAsSingleViolation;
import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 数值位数（整数部分和小数部分）
 */
@javax.validation.constraints.Digits(integer = 0, fraction = 0)
@ReportAsSingleViolation
@Constraint(validatedBy = {})
@Documented
@Target({ElementType.FIELD, ElementType.METHOD, ElementType.PARAMETER, ElementType.ANNOTATION_TYPE})
@Retention(RetentionPolicy.RUNTIME)
public @interface Digits {

    String message() default "{javax.validation.constraints.Digits.message}";

    Class<?>[] groups() default {};

    Class<? extends Payload>[] payload() default {};

    // Maximum digits before the decimal point, paired with fraction for the digits after it; e.g.
    // integer = 3, fraction = 2 accepts 123.45 but rejects 1234.5 and 12.345.
    @OverridesAttribute(constraint = javax.validation.constraints.Digits.class, name = "integer")
    int integer();

    @OverridesAttribute(constraint = javax.validation.constraints.Digits.class, name = "fraction")
    int fraction();
}
