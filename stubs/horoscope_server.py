# Stand-in for the horoscope web service: answers a GET with the day's Pisces horoscope, made from the date.
import datetime
import http.server
import sys

MOODS = ["rest", "trust dreams", "call a friend"]


class Horoscope(http.server.BaseHTTPRequestHandler):
    def do_GET(self):
        day = datetime.date.today()
        self.send_response(200)
        self.end_headers()
        self.wfile.write(f"{day:%A %d %B}: {MOODS[day.toordinal() % 3]}.".encode())


http.server.HTTPServer(("localhost", int((sys.argv + ["8631"])[1])), Horoscope).serve_forever()
