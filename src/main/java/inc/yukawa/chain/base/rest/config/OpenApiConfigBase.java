/*
 * Builds the shared OpenAPI description of a service: title, contact, a description with build
 * version and generation time, one server entry and a global OAuth2 requirement. The connection
 * settings come from Spring properties, and each has a fallback after the colon. `baseOpenAPI`
 * calls `servers`, which calls `externalServerUrl`. Subclasses can override either protected
 * method to change the advertised servers.
 */
package inc.yukawa.chain.base.rest.config;

import io.swagger.v3.oas.annotations.enums.SecuritySchemeType;
import io.swagger.v3.oas.annotations.security.OAuthFlow;
import io.swagger.v3.oas.annotations.security.OAuthFlows;
import io.swagger.v3.oas.annotations.security.SecurityScheme;
import io.swagger.v3.oas.models.OpenAPI;
import io.swagger.v3.oas.models.info.Contact;
import io.swagger.v3.oas.models.info.Info;
import io.swagger.v3.oas.models.security.SecurityRequirement;
import io.swagger.v3.oas.models.servers.Server;

import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.web.util.UriComponentsBuilder;

/**
 * Declares an OAuth2 password-flow scheme whose token and refresh URLs are resolved from
 * properties, with gateway-style defaults.
 */
@SecurityScheme(name = OpenApiConfigBase.SECURITY_SCHEME_NAME, type = SecuritySchemeType.OAUTH2, flows = @OAuthFlows(password = @OAuthFlow(tokenUrl = "${chain.security.login.form:/api/security-service/oauth/token}",
                                                                                                                        refreshUrl = "${chain.security.login.refresh:/api/security-service/oauth/refresh}")))
public class OpenApiConfigBase {

    // The annotation above and the requirement added in `baseOpenAPI` both use this name, which is
    // what links them.
    public static final String SECURITY_SCHEME_NAME = "security_auth";
    // The default after the colon is "-", so an unset version shows up in the description as "-
    // (date)".
    @Value("${release.build.version:-}")
    protected String version;
    @Value("${spring.application.name:app}")
    protected String applicationName;
    @Value("${external.schemes:https}")
    protected String scheme;
    @Value("${external.host:localhost}")
    protected String host;
    // The default -1 means "no explicit port" in the built URL.
    @Value("${external.port:-1}")
    protected Integer port;
    // An empty default adds no path segment to the server URL.
    @Value("${external.path:}")
    protected String path;

    // Stamps the description with `new Date()` at call time. The security item marks every
    // documented operation as requiring the scheme declared on the class.
    public OpenAPI baseOpenAPI() {
        return new OpenAPI().info(new Info().title(applicationName)
                                            .contact(new Contact().name("Acme Labs")
                                                                  .email("info@acme.example")
                                                                  .url("https://www.acme.example"))
                                            .description(String.format("%s (%s)", version, new Date())))
                            .servers(servers())
                            .addSecurityItem(new SecurityRequirement().addList(SECURITY_SCHEME_NAME));
    }

    // Returns one server with the external URL; override this method to advertise more.
    protected List<Server> servers() {
        Server server = new Server();
        server.setUrl(externalServerUrl());
        return List.of(server);
    }

    protected String externalServerUrl() {
        return UriComponentsBuilder.newInstance().scheme(scheme).host(host).port(port > 0 ? port : -1).path(path).build().toUriString();
    }

}
