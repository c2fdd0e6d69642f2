/*
 * Bean Validation constraint that checks a Date falls inside a fixed inclusive window. The nested
 * validator parses the bounds once in initialize, then compares each value against them in
 * isValid.
 */
package com.ixdezo.pai.core.common.constraints;

import javax.validation.Constraint;
import javax.validation.ConstraintValidator;
import javax.validation.ConstraintValidatorContext;
import javax.validation.Payload;
import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.Date;

/**
 * 日期范围（min、max 为 yyyy-MM-ddTHH:mm:ss 形式，含两端）
 */
@Constraint(validatedBy = DateRange.DateRangeValidator.class)
@Documented
@Target({ElementType.FIELD, ElementType.METHOD, ElementType.PARAMETER, ElementType.ANNOTATION_TYPE})
@Retention(RetentionPolicy.RUNTIME)
public @interface DateRange {

    String message() default "{javax.validation.constraints.DateRange.message}";

    Class<?>[] groups() default {};

    Class<? extends Payload>[] payload() default {};

    // min and max have no defaults, so every use must supply both in local yyyy-MM-ddTHH:mm:ss
    // form. Malformed text makes LocalDateTime.parse throw when the validator is initialized.
    String min();

    String max();

    /**
     * 日期范围的校验
     */
    class DateRangeValidator implements ConstraintValidator<DateRange, Date> {

        private Date min;

        private Date max;

        @Override
        public void initialize(DateRange constraint) {
            // The bounds are converted once per constraint instance and kept as fields, so isValid
            // does no parsing.
            min = toDate(constraint.min());
            max = toDate(constraint.max());
        }

        @Override
        public boolean isValid(Date value, ConstraintValidatorContext context) {
            // Null counts as valid, so a required check needs another constraint. A value equal to
            // min or max passes, because only a strictly earlier or later date fails.
            return value == null || (!value.before(min) && !value.after(max));
        }

        private static Date toDate(String value) {
            // The local date-time is placed in the JVM's default zone, so the same bound text maps
            // to different instants on servers set to different zones.
            return Date.from(LocalDateTime.parse(value).atZone(ZoneId.systemDefault()).toInstant());
        }
    }
}
