package inc.yukawa.chain.base.rest.example;

import inc.yukawa.chain.base.rest.config.OpenApiConfigBase;

import io.swagger.v3.oas.models.OpenAPI;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.context.annotation.Bean;

/**
 * The example service, started by mvn spring-boot:test-run; its OpenAPI description is the base one.
 */
@SpringBootApplication
public class ExampleApplication extends OpenApiConfigBase {

    @Bean
    public OpenAPI openAPI() {
        // No customization, so the api-docs test checks the base description as it stands: title,
        // server and security.
        return baseOpenAPI();
    }

    public static void main(String[] args) {
        SpringApplication.run(ExampleApplication.class, args);
    }

}
