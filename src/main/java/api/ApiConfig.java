package api;

/** app.checkin.ApiConfig under the name this package's callers use. */
public class ApiConfig extends app.checkin.ApiConfig {
}
